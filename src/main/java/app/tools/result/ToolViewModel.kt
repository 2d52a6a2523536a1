/*
 * Keeps a tool screen's typed inputs and its latest result, and writes results into the local
 * store. Subclasses map stored identifiers to input items through parseInputItem and react to
 * imports in applyInputItem; the base versions find nothing and do nothing. resultData is null
 * until setResult is first called. Afterwards the number can be saved in one of two ways: as a new
 * manual reading through insertReading, or as a typed value of an existing reading through
 * insertCustomValue. Both writes run as coroutines in viewModelScope, so they stop when the view
 * model is cleared.
 */
package app.tools.result

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.brewing.project.ProjectData
import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import app.tools.ui.ToolInputItem
import androidx.lifecycle.viewModelScope
import app.animation.visible.AppSettingsHolder
import app.brewing.project.RecordingAdditionalValue
import app.measurement.MeasurementItem
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The view model of a tool screen: the text typed into each input field; the project a value was
 * imported from stays null until assigned. The project-data repository
 * is used by the save-to-batch path.
 */
open class ToolViewModel(
    val repository: ProjectDataRepositoryImpl,
    val settings: SettingsRepository,
) : BaseViewModel() {

    /** The text of each input field, created fresh for each view model. */
    val inputValues: SnapshotStateMap<ToolInputItem, String> = mutableStateMapOf()

    var project: ProjectData? = null

    /** The input item a stored identifier (its enum name) names; null when none matches. */
    open fun parseInputItem(name: String): ToolInputItem? = null

    /**
     * Only delegates, so with the base parseInputItem every identifier gives null.
     */
    fun findInputItem(identifier: String): ToolInputItem? = parseInputItem(identifier)

    /** Does nothing by default; subclasses override it to react to a value imported into [inputItem]. */
    open suspend fun applyInputItem(project: ProjectData, inputItem: ToolInputItem) = Unit

    /** The last result a tool sent to the result screen (on the activity's instance, shared by both). */
    var resultData: ResultData? = null

    fun setResult(
        toolResult: ToolResult,
        cardItems: List<MeasurementItem>?,
        recordingId: UUID?,
        type: RecordingCustomValueDefaultType?,
        isNumeric: Boolean,
    ) {
        // Replaces any earlier result outright; nothing of the previous one is kept.
        resultData = ResultData(toolResult, cardItems, recordingId, type, isNumeric)
    }

    /** Stores [number] in [unit] as a new manual reading of the batch [projectId] (the tools' results are at 20 °C). */
    fun insertReading(number: Double, unit: ReadingsUnit, projectId: UUID) = viewModelScope.launch {
        // Each call inserts a fresh row with no duplicate check, so two calls store two readings;
        // the unit is kept as its enum name.
        repository.insert(ProjectData(projectId = projectId, temperature = 20.0, manualValue = number, manualUnit = unit.name))
    }

    /**
     * Stores [number] as the [type] value of the reading [recordingId]: the type's custom-value row
     * is made first when missing; a reading keeps one value per type (an existing one is updated);
     * a new value marks the reading modified and syncs it.
     */
    fun insertCustomValue(
        number: Double,
        type: RecordingCustomValueDefaultType,
        recordingId: UUID,
        customValues: RecordingCustomValueDao,
        values: RecordingAdditionalValueDao,
    ) = viewModelScope.launch {
        // Makes sure the type's custom-value row, keyed by the type name, exists before a value
        // refers to it.
        if (customValues.get(type.name) == null) customValues.insert(RecordingCustomValue(type.name))
        // Matches on the type name among the reading's values, so this method keeps at most one
        // value per type for a reading.
        val existing = values.getAllByRecordingId(recordingId).find { it.typeIdentifier == type.name }
        if (existing == null) {
            values.insert(RecordingAdditionalValue(recordingId = recordingId, typeIdentifier = type.name, value = number))
            // If the reading is not found, the new value stays stored but nothing is marked or
            // synced.
            val reading = repository.dao.get(recordingId) ?: return@launch
            reading.syncState = SyncState.modified
            reading.updatedAt = AppSettingsHolder.currentTime()
            repository.updateAndSync(reading, true)
        } else {
            // This path changes only the value row; the reading's sync state and update time are
            // left as they are.
            existing.value = number
            values.update(existing)
        }
    }
}
