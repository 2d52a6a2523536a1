/*
 * Writes flag one into the preferences DataStore, suspending until the change is committed.
 */
package app.settings.sync

import androidx.datastore.preferences.core.edit

import app.constants.KeyConstants

// ─── Mutations ────────────────────────────────────────────────────────────────

internal suspend fun SettingsViewModel.setFlagOne(enabled: Boolean) {
    // Other stored keys stay untouched.
    dataStoreRepository.dataStore.edit { it[KeyConstants.KEY_FLAG_ONE] = enabled }
}
