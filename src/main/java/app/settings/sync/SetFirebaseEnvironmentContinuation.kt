package app.settings.sync

import androidx.datastore.preferences.core.edit

import app.auth.ClearUserParams
import app.constants.KeyConstants

import com.jalrezo.masterapp.firebase.FirebaseEnvironment

/**
 * Collecting to completion makes the clear finish before the new environment name is written,
 * avoiding mixed data.
 */
internal suspend fun SettingsViewModel.setFirebaseEnvironment(env: FirebaseEnvironment) {
    // a. Clear user data and wait for completion
    deviceRepository(ClearUserParams(withPrefs = true)).collect { }
    // b. Update environment preference
    dataStoreRepository.dataStore.edit { prefs ->
        prefs[KeyConstants.KEY_ENVIRONMENT] = env.name
    }
}
