package app.measurement.ui

import androidx.datastore.preferences.core.edit
import app.settings3.SetVersionEdit
import app.settings3.PreferenceKeys
import kotlinx.coroutines.CoroutineScope

/**
 * Records the app rating version (SetVersionEdit on shownAppRatingForVersion) in one DataStore edit.
 */
class ResetPreferencesCoroutine(val fragment: MeasurementFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.viewModel.dataStoreRepository
        repository.dataStore.edit(SetVersionEdit(PreferenceKeys.shownAppRatingForVersion, null))
    }
}
