/*
 * Maps a stored input-item name back to a ToolBrixToCuttingOilInputItem through valueOf, and
 * returns null for names that cannot be resolved.
 */
package telnetec.ui

import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.tools.result.ToolViewModel
import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.tools.items.telnetec.ToolBrixToCuttingOilInputItem

class ToolBrixToCuttingOilItemParser(
    repository: ProjectDataRepositoryImpl,
    settingsRepository: SettingsRepository,
) : ToolViewModel(repository, settingsRepository) {
    /**
     * runCatching turns any exception from the lookup, such as for an unknown name, into null.
     */
    override fun parseInputItem(name: String): ToolInputItem? = runCatching {
        ToolBrixToCuttingOilInputItem.valueOf(name)
    }.getOrNull()
}
