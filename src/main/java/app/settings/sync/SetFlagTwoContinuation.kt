/*
 * Stores the given value under the flag-two key; edit applies it atomically.
 */
package app.settings.sync

import androidx.datastore.preferences.core.edit

import app.constants.KeyConstants

internal suspend fun SettingsViewModel.setFlagTwo(enabled: Boolean) {
    dataStoreRepository.dataStore.edit { it[KeyConstants.KEY_FLAG_TWO] = enabled }
}
