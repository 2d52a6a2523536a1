/*
 * Carries a chosen CloudEnvironment as a UiUpdate, compared by value.
 */
package app.settings

import com.jalrezo.masterapp.data.network.CloudEnvironment

data class UpdateCloudEnvironment(val cloudEnvironment: CloudEnvironment) : UiUpdate()
