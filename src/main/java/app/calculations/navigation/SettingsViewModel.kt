/*
 * Gives the settings screen the repository's calculations-badge flow, which is then collected as
 * state.
 */
package app.calculations.navigation

import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    dataStoreRepository: SettingsRepository
) : BaseViewModel() {
    val flow = dataStoreRepository.showCalculationsBadgeFlow
}
