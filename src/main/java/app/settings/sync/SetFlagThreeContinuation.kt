/*
 * Stores the given value under the flag-three key, replacing any earlier value.
 */
package app.settings.sync

import androidx.datastore.preferences.core.edit

import app.constants.KeyConstants

internal suspend fun SettingsViewModel.setFlagThree(enabled: Boolean) {
    dataStoreRepository.dataStore.edit { it[KeyConstants.KEY_FLAG_THREE] = enabled }
}
