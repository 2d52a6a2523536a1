package app.measurement.ui

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.JalreZoApp
import app.settings3.SecondaryUnitRemoval
import app.settings3.SecondaryUnitUpdate
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/* Saves the chosen secondary unit, or removes it when none is given, then emits once.
   A LabMeister sunset unit is replaced by the app config's unit, so it is never persisted. */
suspend fun LiveDataScope<Unit>.saveReadingsUnit(
    settings: SettingsViewModel,
    unit: ReadingsUnit?,
) {
    // A null unit means the secondary unit is cleared rather than stored as empty.
    val dataStore = settings.dataStoreRepository.dataStore
    if (unit == null) {
        dataStore.edit(SecondaryUnitRemoval(2, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    } else {
        // The flavour decides whether this unit counts as a sunset unit, so the same unit may be
        // saved as is under another flavour.
        val toSave = if (unit.isLabMeisterSunsetUnit(JalreZoApp.currentApp.getMethodLibFlavour())) {
            JalreZoApp.currentApp.appConfig.defaultReadingsUnit
        } else {
            unit
        }
        dataStore.edit(SecondaryUnitUpdate(toSave, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
    // Emits once after the edit finishes, on both paths, so observers can rely on the write having
    // completed.
    emit(Unit)
}
