/*
 * Writes the legacy connection flag through the DataStore of the view model's repository.
 */
package app.callbacks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings3.BooleanToggleEditor

/** Persists the legacy connection preference.  */
suspend fun SaveLegacyConnectionSetting(
    viewModel: LegacyConnectionViewModel,
    enabled: Boolean
) {
    val repository = viewModel.dataStoreRepository
    // DataStore's edit runs the BooleanToggleEditor transform on the preferences and suspends
    // until the change is written.
    @Suppress("UNCHECKED_CAST")
    repository.dataStore.edit(BooleanToggleEditor(enabled, null) as suspend (MutablePreferences) -> Unit)
}
