/*
 * Event that replaces only the cloud environment in the settings state.
 */
package app.settings.sync

import com.jalrezo.masterapp.data.network.CloudEnvironment

data class UpdateCloudEnvironment(
    val cloudEnvironment: CloudEnvironment
): SettingsEvent()
