/*
 * Holds the factor text as Compose state, loads it from settings when created, and writes saved
 * values back to settings, then syncs.
 */
package zalranex

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import formatting.toDisplayString
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.devices.OperationResult
import app.settings3.SettingsRepository
import app.data.sync.SyncService

@HiltViewModel
class ZalraNexViewModel @Inject constructor(
    private val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService,
) : BaseViewModel() {

    val zalraNexInput = mutableStateOf("")

    init {
        viewModelScope.launch {
            // Only the first emitted value is read, so later settings changes do not refresh the
            // field; a null factor shows an empty field.
            val zalraNex = dataStoreRepository.zalraNexFactor.first()

            zalraNexInput.value = zalraNex?.toDisplayString().orEmpty()
        }
    }

    /**
     * The liveData block starts once the returned LiveData has an active observer.
     */
    fun onSaveButtonClicked() = liveData<OperationResult> {
        this.saveZalraNex(this@ZalraNexViewModel)
    }

    fun resetZalraNexFactor() {
        viewModelScope.launch {
            initZalraNexInput(this@ZalraNexViewModel)
        }
    }

    suspend fun saveZalraNex(
        correctionFactor: Double,
        sync: Boolean,
    ) {
        // Storing comes before the sync so that the sync runs after the new value is saved; every
        // caller shown here passes sync = true.
        dataStoreRepository.setZalraNexFactor(correctionFactor)

        if (sync) {
            syncService.sync()
        }
    }
}
