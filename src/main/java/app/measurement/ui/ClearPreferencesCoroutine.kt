/*
 * Applies a single DataStore edit to the view model's repository, using a RemovePreferenceEdit
 * built from 2 and null as the edit block.
 */
package app.measurement.ui

import androidx.datastore.preferences.core.edit
import app.settings3.RemovePreferenceEdit
import kotlinx.coroutines.CoroutineScope

class ClearPreferencesCoroutine(val fragment: MeasurementFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        repository.dataStore.edit(RemovePreferenceEdit(2, null))
    }
}
