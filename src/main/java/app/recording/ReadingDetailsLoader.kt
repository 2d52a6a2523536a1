/*
 * Loads one recording by id and fills the view model's display fields from it, then emits the
 * repository result. Preference and settings flows are each read once with first(), so later
 * changes do not rerun this load. The label comes either from the converted measured value or from
 * the manual value, depending on the project's name. All view model fields are set before the
 * emit.
 */
package app.recording

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import conversion.ConvertedValue
import formatting.NumberFormatter
import kotlinx.coroutines.flow.first
import readings.ReadingCombiner
import java.util.Date
import java.util.UUID

class ReadingDetailsLoader(
    val uuid: UUID?,
    val viewModel: ProjectViewModel
) {
    /**
     * Extension on LiveDataScope so emit can be called; callers need such a scope to run it.
     */
    suspend fun LiveDataScope<ProjectDataWithProject?>.load() {
        // A null id emits null and leaves every view model field untouched.
        if (uuid == null) {
            emit(null)
            return
        }
        val result =
            viewModel.recordingRepository.getById(uuid)
        val value = result?.data
        val temperatureUnit = viewModel.dataStoreRepository.temperatureUnitFlow.first()
        val useFahrenheit = viewModel.dataStoreRepository.useFahrenheitFlow.first()
        // If no recording is found, lastUpdated falls back to the current time.
        if (value == null) {
            viewModel.selectedProject.value =
                null
            viewModel.lastUpdated.value = Date()
        } else {
            viewModel.selectedProject.value =
                temperatureUnit.temperatureStringified(value.temperature, useFahrenheit, temperatureUnit)
            viewModel.lastUpdated.value = Date(value.createdAt)
        }
        val projectId = if (value == null) null else value.projectId
        val projectById = if (projectId == null) null else viewModel.projectRepository.getById(
            projectId
        )
        if (value != null) {
            // Without a project record the plain settings are used; otherwise ReadingCombiner
            // merges the settings, project and recording.
            val parameters = if (projectById == null) viewModel.settingsFlow.first() else ReadingCombiner.combine(
                viewModel.settingsFlow.first(), projectById, value
            )
            // Only when the project name equals the recording's manualUnit is the manual value
            // shown.
            if (viewModel.projectFlow.first().name != value.manualUnit) {
                val measuredValue = value.measuredValue
                if (measuredValue != null) {
                    val valueInUnit = value.getValueInUnit(
                        viewModel.projectFlow.first(), parameters
                    )
                    // This branch sets the "—" label but leaves isRefreshing and isLoading as they
                    // were.
                    if (valueInUnit == null) {
                        viewModel.selectedLabel.value = "—"
                    } else {
                        viewModel.isRefreshing.value = valueInUnit.isRefreshing
                        viewModel.isLoading.value = valueInUnit.isLoading
                        viewModel.selectedLabel.value = ConvertedValue.formatValue(
                            valueInUnit,
                            viewModel.refreshTriggerFlow.first()
                        )
                    }
                } else {
                    viewModel.selectedLabel.value = "—"
                    viewModel.isRefreshing.value = false
                    viewModel.isLoading.value = false
                }
            } else {
                val manualValue = value.manualValue
                // A null manual value gives a null label, not "—".
                viewModel.selectedLabel.value = if (manualValue == null) null else NumberFormatter.format(
                    manualValue, viewModel.projectFlow.first().resolution
                )
                viewModel.isRefreshing.value = false
                viewModel.isLoading.value = false
            }
            viewModel.errorMessage.value = value.notes
        }
        // The result is emitted even when its data was null.
        emit(result)
    }
}
