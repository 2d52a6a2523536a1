/*
 * Lets the settings screen change the four measurement units, saving each choice through the
 * repository and then asking the sync service for a sync. On creation it reads each stored unit
 * once and publishes them together in `settingsState`. A unit picked from the display units page
 * is handed to a separate action object, launched in the view model's scope.
 */
package app.model.units

import androidx.lifecycle.viewModelScope
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService
) : BaseViewModel() {
    val settingsState: MutableStateFlow<Map<String, Any>> =
        MutableStateFlow(emptyMap<String, Any>())
    private val settingsStateFlow: StateFlow<Map<String, Any>> = settingsState.asStateFlow()

    private val sourceFlow = dataStoreRepository.readingsUnitFlow

    /**
     * A rendezvous channel, where each sent value reaches only one collector of `refreshFlow`.
     */
    private val refreshChannel: Channel<Unit> = Channel()
    val refreshFlow = refreshChannel.receiveAsFlow()

    init {
        viewModelScope.launch(io) {
            onAppResume()
        }
    }

    suspend fun setPressureUnit(unit: PressureUnit) {
        // The sync is requested only after the write returns, so a failing write skips it.
        dataStoreRepository.setPressureUnit(unit)

        syncService.requestSync()
    }

    suspend fun setEnergyUnit(unit: EnergyUnit) {
        dataStoreRepository.setEnergyUnit(unit)

        syncService.requestSync()
    }

    suspend fun setColorUnit(unit: ColorUnit) {
        dataStoreRepository.setColorUnit(unit)

        syncService.requestSync()
    }

    suspend fun setTemperatureUnit(unit: TemperatureUnit) {
        dataStoreRepository.setTemperatureUnit(unit)

        syncService.requestSync()
    }

    /** Publishes the stored display units (the screen reads the repository's flows directly). */
    private suspend fun onAppResume() {
        // Each `first()` suspends until its flow emits. The map is built once at creation, and the
        // setters here do not refresh it.
        settingsState.value = mapOf(
            "temperature" to dataStoreRepository.temperatureUnitFlow.first(),
            "pressure" to dataStoreRepository.pressureUnitFlow.first(),
            "color" to dataStoreRepository.colorUnitFlow.first(),
            "energy" to dataStoreRepository.energyUnitFlow.first(),
        )
    }

    /** A unit picked on the display units page: stored by its kind, then synced. */
    fun switchMeasurementUnit(unit: MeasureUnit) {
        viewModelScope.launch { SaveSelectedUnitAction(unit, this@SettingsViewModel).run() }
    }
}
