package app.batches

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.brewing.project.ProjectWithData
import app.settings3.SettingsRepository
import app.ui.widgets.ProjectListItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.masterapp.extensions.painterForDrawableName
import java.text.DateFormat

/**
 * A row of the batches list: completed batches show their completion date, fermenting ones with a
 * recipe plan "day x of y", the others their latest reading in the chosen unit ("—" without one).
 */
@Composable
fun BatchItemContent(
    batch: ProjectWithData,
    settings: SettingsRepository,
    isFirst: Boolean,
    isEditable: Boolean,
    onClick: (ProjectWithData) -> Unit,
) {
    val config = JalreZoApp.currentApp.appConfig
    val unit = settings.readingsUnitFlow.collectAsState(config.defaultReadingsUnit).value
    val parameters = settings.conversionParameters.collectAsState(null).value
    val detailed = settings.detailedMeasurementFlow.collectAsState(false).value
    val project = batch.project
    val planDays = batch.getRecipe()?.fermentationDays?.takeIf { it > 0 }
    // A fermenting batch without a plan length shows its latest reading.
    val isFermenting = project.projectState == ProjectState.fermenting && planDays != null
    val text = when {
        project.projectState == ProjectState.completed -> stringResource(
            R.string.batch_completed_format,
            batch.getFinalGravity()?.createdAt?.let { DateFormat.getDateInstance().format(it) } ?: ""
        )
        isFermenting -> stringResource(R.string.fermenting) + " " +
            stringResource(R.string.day_x_of_y, batch.getFermentationDays(), planDays ?: 0)
        else -> parameters?.let { batch.getSortedData().lastOrNull()?.getValueInUnit(unit, it) }
            ?.formatValue(detailed) ?: "—"
    }
    // The unit label stands only next to a reading, never next to a status text.
    val unitText = if (project.projectState != ProjectState.completed && !isFermenting) stringResource(unit.getReadableUnit()) else null
    ProjectListItem(
        project.projectName, text, unitText,
        (project.styleIconName ?: config.defaultProjectStyle).painterForDrawableName(LocalContext.current),
        // A row always opens its batch (BatchesCallback 3); [isEditable] carries the list's highlight flag.
        isFirst, false, detailed, true,
    ) { onClick(batch) }
}
