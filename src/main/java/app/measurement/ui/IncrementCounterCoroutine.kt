/*
 * Stores the given counter plus one in a single DataStore edit on the view model's repository. For
 * example, a counter of 4 is written as 5 through SetOptionalIntEdit.
 */
package app.measurement.ui

import androidx.datastore.preferences.core.edit
import app.settings3.SetOptionalIntEdit
import kotlinx.coroutines.CoroutineScope

class IncrementCounterCoroutine(val fragment: MeasurementFragment, val counter: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val nextValue = counter + 1
        val repository = viewModel.dataStoreRepository
        repository.dataStore.edit(SetOptionalIntEdit(nextValue, repository, null))
    }
}
