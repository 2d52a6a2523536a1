/*
 * Removes every stored preference in one DataStore edit transaction.
 */
package app.di

import androidx.datastore.preferences.core.edit

suspend fun StartupViewModel.clearPreferences() {
    dataStoreRepository.dataStore.edit { mutablePreferences -> mutablePreferences.clear() }
}
