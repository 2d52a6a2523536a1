/*
 * Stores the chosen ABV calculation method, then syncs, then emits success into the LiveData. Each
 * suspend step finishes before the next starts, so sync begins only after the edit has completed.
 * If the edit or the sync throws, no success is emitted.
 */
package app.onboarding

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveDataScope
import app.ui.devices.OperationResult
import app.settings3.SetCalculationMethodEdit
import com.jalrezo.masterapp.enums.ABVCalculationMethod

suspend fun LiveDataScope<OperationResult>.saveCalculationMethod(
    owner: MeasurementSettingsHolder,
    method: ABVCalculationMethod,
) {
    owner.dataStoreRepository.dataStore.edit(SetCalculationMethodEdit(method, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    owner.syncService.sync()
    emit(OperationResult.success(Unit))
}
