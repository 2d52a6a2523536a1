/*
 * Exposes one property, settings, built once from the repository's dataFlow at construction.
 */
package app.batch

import app.settings3.SettingsRepository
import app.state2.BaseViewModel

class DataStoreViewModel(
    dataStoreRepository: SettingsRepository
) : BaseViewModel() {

    val settings = RecipeVisibility(dataStoreRepository.dataFlow, 0)
}
