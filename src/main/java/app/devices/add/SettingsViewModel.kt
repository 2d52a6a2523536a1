/*
 * Exposes the settings repository's flowG through a RecipeFlowCollector, which is given the number
 * 2.
 */
package app.devices.add

import app.batch.RecipeFlowCollector
import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class SettingsViewModel(
    dataStoreRepository: SettingsRepository,
) : BaseViewModel() {
    val preferences = RecipeFlowCollector(dataStoreRepository.flowG, 2)
}
