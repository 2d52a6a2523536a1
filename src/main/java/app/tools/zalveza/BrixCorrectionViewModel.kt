/*
 * Ties the brix correction tool to the shared tool view model; the only step specific to this tool
 * is turning a stored name back into one of its input items.
 */
package app.tools.zalveza

import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.tools.result.ToolViewModel
import app.tools.ui.ToolInputItem
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem

class BrixCorrectionViewModel(
    projectRepository: ProjectDataRepositoryImpl,
    settingsRepository: SettingsRepository
) : ToolViewModel(projectRepository, settingsRepository) {
    /**
     * Resolves the name through the input item type's valueOf, so the name has to match one of
     * that type's entries exactly.
     */
    override fun parseInputItem(name: String): ToolInputItem? =
        ToolZalvezaBrixCorrectionInputItem.valueOf(name)
}
