/*
 * Is invoked with the picked project and its data. Only the data is read, converted to the
 * screen's unit with the current conversion parameters.
 */
package tools.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.tools.ui.ToolInputItem
import conversion.ConversionParameters
import conversion.ConvertedValue
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID
import kotlin.jvm.functions.Function2

/** Writes the picked project's value for the selected input into the results and closes the picker. */
class ProjectDataUpdater(
    private val resultsMap: SnapshotStateMap<ToolInputItem, String>,
    private val keyState: MutableState<ToolInputItem?>,
    private val projectIdState: MutableState<UUID?>,
    private val conversionParamsState: State<ConversionParameters>,
    private val loadingState: MutableState<Boolean>,
    private val unit: ReadingsUnit?
) : Function2<ProjectWithData, ProjectData, Unit> {
    override fun invoke(project: ProjectWithData, projectData: ProjectData) {
        val prjData = projectData
        val selectedUnit = unit
        // Without a unit no conversion is attempted, and the input receives placeholder text
        // instead.
        val convertedValue: ConvertedValue? =
            if (selectedUnit != null) prjData.getValueInUnit(selectedUnit, conversionParamsState.value) else null
        val key = keyState.value
        // If no input was selected nothing is written, but the project id and loading flag are
        // still updated.
        if (key != null) {
            val item = key
            val text = if (convertedValue != null) convertedValue.formatValue(false) else "\u2014"
            resultsMap.put(item, text)
        }
        val uid = prjData.id
        // The project id is stored even when no value could be converted.
        projectIdState.value = uid
        // Clearing this flag closes the picker in the calculator screen, which passes its sheet
        // visibility here.
        loadingState.value = false
    }
}
