package app.measurement.ui

import androidx.datastore.preferences.core.edit
import app.settings3.SetVersionEdit2
import kotlinx.coroutines.CoroutineScope

/**
 * Applies SetVersionEdit2 with argument 2 in one DataStore edit.
 */
class ResetPreferencesCoroutine(val fragment: MeasurementFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        repository.dataStore.edit(SetVersionEdit2(2, null))
    }
}
