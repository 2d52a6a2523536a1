package alreno

import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem
import app.data.repository.ProjectDataRepositoryImpl
import kotlinx.coroutines.flow.first
import app.brewing.project.ProjectData
import app.settings3.SettingsRepository
import app.tools.result.ToolViewModel
import app.tools.ui.ToolInputItem

class AlreNoViewModel(
    repository: ProjectDataRepositoryImpl,
    settingsRepository: SettingsRepository
) : ToolViewModel(repository, settingsRepository) {

    override suspend fun applyInputItem(project: ProjectData, inputItem: ToolInputItem) {
        // The cast fails for any item that is not a ToolAlreNoInputItem.
        updateTemperatureField(project, inputItem as ToolAlreNoInputItem)
    }

    override fun parseInputItem(value: String): ToolInputItem? =
        ToolAlreNoInputItem.valueOf(value)

    // Writes the project's temperature, in the current unit, into the item's associated temperature field.
    suspend fun updateTemperatureField(project: ProjectData, inputItem: ToolAlreNoInputItem) {
        // Items without an associated temperature field leave the inputs unchanged.
        val field = inputItem.getAssociatedTemperatureField() ?: return
        // Suspends until the repository's unit flow emits its value.
        val unit = settings.temperatureUnitFlow.first()
        // The project temperature is written as text in the current unit, overwriting any value
        // the user entered.
        inputValues[field] = unit.temperatureStringified(project.temperature, false, unit)
    }
}
