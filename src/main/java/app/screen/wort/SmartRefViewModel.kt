/*
 * A Hilt-injected view model that renames three repository flows for the screen and keeps the
 * repository for writes.
 */
package app.screen.wort

import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmartRefViewModel @Inject constructor(
    val dataStoreRepository: SettingsRepository
) : BaseViewModel() {
    val connectedDevice = dataStoreRepository.zalraNexFactor
    val smartRefSettings = dataStoreRepository.correctionFlow
    /**
     * True while the calculations badge shows, which the content treats as needing confirmation.
     */
    val smartRefEnabled = dataStoreRepository.showCalculationsBadgeFlow
}
