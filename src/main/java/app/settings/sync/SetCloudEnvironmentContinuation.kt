package app.settings.sync

import androidx.datastore.preferences.core.edit

import app.auth.ClearUserParams
import app.constants.KeyConstants

import com.jalrezo.masterapp.data.network.CloudEnvironment

/**
 * Clearing must finish before the environment changes, so no user data from the old cloud survives
 * the switch.
 */
internal suspend fun SettingsViewModel.setCloudEnvironment(env: CloudEnvironment) {
    // a. Clear user data and wait for completion
    deviceRepository(ClearUserParams(withPrefs = true)).collect { }
    // b. Update cloud environment preference
    dataStoreRepository.dataStore.edit { prefs ->
        prefs[KeyConstants.KEY_CLOUD_ENVIRONMENT] = env.name
    }
}
