package app.measurement.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.state2.BaseViewModel
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import kotlinx.coroutines.Dispatchers

/**
 * Gives the save function its data store and the sync service; it holds no state of its own.
 */
class SettingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    /**
     * Stores the unit picked for [measureType] ([id]: a readings unit's name, or the temperature
     * item, which clears the secondary unit). The save runs on its own (not this view model's)
     * scope, so the picker closing at once does not cut it off.
     */
    fun selectUnit(measureType: MeasureType, isSecondaryUnit: Boolean, id: String) {
        val unit = ReadingsUnit.entries.firstOrNull { it.name == id }
        val save = liveData(Dispatchers.IO) {
            if (isSecondaryUnit) saveReadingsUnit(this@SettingsViewModel, unit)
            else if (unit != null) saveReadingsUnit(unit, measureType, this@SettingsViewModel)
            else emit(Unit)
        }
        save.observeForever(object : Observer<Unit> {
            override fun onChanged(value: Unit) = save.removeObserver(this)
        })
    }
}
