/*
 * Saves a chosen readings unit for a measure type from inside a LiveData builder. Afterwards it
 * syncs settings and emits once, so observers learn that the work has finished.
 */
package app.measurement.ui

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.JalreZoApp
import app.settings3.ReadingsUnitPrefEditor
import app.settings3.ZalvezaUnitUpdate
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

internal suspend fun LiveDataScope<Unit>.saveReadingsUnit(unit: ReadingsUnit, deviceType: MeasureType, settings: SettingsViewModel) {
    val dataStoreRepository = settings.dataStoreRepository

    // only the first two measure types store a readings unit
    when (deviceType.ordinal) {
        0 -> {
            // A unit that is sunset for the current method-library flavour is stored as Brix
            // instead; both branches make the same swap.
            val unitToSave = if (unit.isLabMeisterSunsetUnit(JalreZoApp.currentApp.getMethodLibFlavour())) ReadingsUnit.Brix else unit
            dataStoreRepository.dataStore.edit(ReadingsUnitPrefEditor(unitToSave, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }
        1 -> {
            val unitToSave = if (unit.isLabMeisterSunsetUnit(JalreZoApp.currentApp.getMethodLibFlavour())) ReadingsUnit.Brix else unit
            dataStoreRepository.dataStore.edit(ZalvezaUnitUpdate(unitToSave, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }
    }
    // Sync and emit run for every measure type, including types that stored nothing, and only
    // after any edit has completed.
    settings.syncService.sync()
    emit(Unit)
}
