/*
 * Reads the stored measurement mode as a flow and writes a new choice back. In setModeAsync the
 * mode is stored first, and only after that call returns is a sync requested.
 */
package app.functions

import androidx.lifecycle.viewModelScope
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.MeasurementMode
import dagger.hilt.android.lifecycle.HiltViewModel
import app.settings3.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.data.sync.SyncService

@HiltViewModel
class MeasurementViewModel @Inject constructor(
    private val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService,
) : BaseViewModel() {
    /**
     * The list screen collects this to decide which row is highlighted.
     */
    val bluetoothState = dataStoreRepository.measurementModeFlow

    // Stores the chosen mode, then asks the sync service to sync.
    fun setModeAsync(mode: MeasurementMode) {
        viewModelScope.launch {
            dataStoreRepository.setMeasurementMode(mode)
            syncService.requestSync()
        }
    }
}
