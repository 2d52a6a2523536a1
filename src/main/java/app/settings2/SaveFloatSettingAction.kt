/*
 * Runs the save step that UnitSettingsViewModel.saveFloatSetting starts inside a liveData block.
 */
package app.settings2

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.extensions.parseDouble
import app.ui.devices.OperationResult

// Parses the entered value, stores it, starts a sync and reports success.
class SaveFloatSettingAction(val repository2: UnitSettingsViewModel) {
    /**
     * Emits nothing when the text is null or parseDouble rejects it. The value is stored before
     * requestSync runs.
     */
    suspend operator fun invoke(scope: LiveDataScope<OperationResult>) {
        repository2.valueState.value?.let {
            it.parseDouble()?.let { value ->
                repository2.dataStoreRepository.setAlphaCoefficient(value.toFloat())
                repository2.syncService.requestSync()
                scope.emit(
                    OperationResult.success(Unit),
                )
            }
        }
    }
}
