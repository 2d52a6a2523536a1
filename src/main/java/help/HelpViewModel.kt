/*
 * Exposes the stored energy settings as flows. Each new choice is written and a sync requested, in
 * a view model coroutine.
 */
package help

import androidx.lifecycle.viewModelScope
import app.common2.BeerEnergyMode
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.EnergyUnit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The general calculation settings (energy): the energy unit and the energy formula (Oxford or
 * MEBAK); each choice is stored, then synced.
 */
class HelpViewModel(
    val dataStoreRepository: SettingsRepository,
    private val syncService: SyncService,
) : BaseViewModel() {
    val energyUnit = dataStoreRepository.energyUnitFlow
    /**
     * A stored name that matches no BeerEnergyMode entry gives null.
     */
    val energyMethod = dataStoreRepository.energyMethodFlow.map { name -> BeerEnergyMode.entries.find { it.name == name } }

    fun onEnergyUnitSelected(unit: EnergyUnit) = viewModelScope.launch {
        // The sync request follows the write in the same coroutine, so it is made only after the
        // write returns.
        dataStoreRepository.setEnergyUnit(unit)
        syncService.requestSync()
    }

    fun onEnergyMethodSelected(mode: BeerEnergyMode) = viewModelScope.launch {
        dataStoreRepository.setEnergyMethod(mode.name)
        syncService.requestSync()
    }
}
