/*
 * Holds editable temperature text, refilled from the stored wine standard constant; this package's
 * extension functions use its repository and sync service.
 */
package app.fermentation.temperature

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.data.dao.LogRepository
import kotlinx.coroutines.launch
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import app.data.sync.SyncService

class TemperatureViewModel(
    val dataStoreRepository: SettingsRepository,
    logRepository: LogRepository,
    val syncService: SyncService
) : BaseViewModel() {

    val temperatureText = mutableStateOf(value = "")
    val temperatureFlow = dataStoreRepository.wineStandardConstantFlow

    init {
        viewModelScope.launch {
            // Each emitted value overwrites any text the user has typed.
            temperatureFlow.collect { temperatureText.value = it.toString() }
        }
    }
}
