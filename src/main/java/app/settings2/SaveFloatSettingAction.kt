package app.settings2

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.a0_2
import com.jalrezo.masterapp.extensions.parseDouble
import app.settings3.SaveFloatPreference
import result.OperationResult

// Parses the entered value, stores it, starts a sync and reports success.
class SaveFloatSettingAction(val repository2: UnitSettingsViewModel) {
    suspend operator fun invoke(scope: a0_2<OperationResult<*>>) {
        (repository2.valueState.value as String?)?.let {
            it.parseDouble()?.let { value ->
                repository2.dataStoreRepository.dataStore.edit(
                    SaveFloatPreference(
                        value.toFloat(),
                        null,
                    ),
                )
                // The sync request is made only after the edit has finished.
                repository2.syncService.requestSync()
                scope.a(
                    OperationResult.success(
                        Unit
                    ),
                )
            }
        }
    }
}
