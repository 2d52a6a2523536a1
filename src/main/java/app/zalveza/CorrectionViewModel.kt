/*
 * Exposes the stored alcohol correction as a flow and, when one is chosen, saves it and then
 * starts a sync inside viewModelScope.
 */
package app.zalveza

import androidx.lifecycle.viewModelScope
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import kotlinx.coroutines.launch

class CorrectionViewModel(
    private val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService
): BaseViewModel() {

    val preferences = dataStoreRepository.correctionFlow

    fun onFormulaSelected(correction: ZalvezaCorrection) {
        viewModelScope.launch {
            dataStoreRepository.setCorrection(correction)
            // Runs only after setCorrection returns in the same coroutine, so the sync follows the
            // save.
            syncService.sync()
        }
    }
}
