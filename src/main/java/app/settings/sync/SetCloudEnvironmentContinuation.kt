package app.settings.sync


import app.auth.ClearUserParams

import com.jalrezo.masterapp.data.network.CloudEnvironment

/**
 * Clearing must finish before the environment changes, so no user data from the old cloud survives
 * the switch.
 */
internal suspend fun SettingsViewModel.setCloudEnvironment(env: CloudEnvironment) {
    // a. Clear user data and wait for completion
    deviceRepository(ClearUserParams(true)).collect { }
    // b. Update cloud environment preference
    dataStoreRepository.setCloudEnvironment(env)
}
