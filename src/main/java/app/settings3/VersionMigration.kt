/*
 * Returns the upsell counter for a version check, and uses 1 when the counter is missing.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class VersionMigration(private val repository: SettingsRepository) {
    suspend operator fun invoke(preferences: Preferences, version: String): Int {
        var upsellCounter = 1
        // Any version other than 5.8.2 runs a SetVersionEdit and returns 1 without reading the
        // stored counter.
        if (version != "5.8.2") {
            repository.dataStore.edit(SetVersionEdit(2, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        } else {
            upsellCounter = preferences[PreferenceKeys.measurementUpsellCounter] ?: 1
        }
        return upsellCounter
    }
}
