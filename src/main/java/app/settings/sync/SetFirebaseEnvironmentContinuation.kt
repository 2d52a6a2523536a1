package app.settings.sync


import app.auth.ClearUserParams

import com.jalrezo.masterapp.firebase.FirebaseEnvironment

/**
 * Collecting to completion makes the clear finish before the new environment name is written,
 * avoiding mixed data.
 */
internal suspend fun SettingsViewModel.setFirebaseEnvironment(env: FirebaseEnvironment) {
    // a. Clear user data and wait for completion
    deviceRepository(ClearUserParams(true)).collect { }
    // b. Update environment preference
    dataStoreRepository.setFirebaseEnvironment(env)
}
