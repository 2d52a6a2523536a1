/*
 * A serializable DeviceState holding a support subject, which may be null.
 */
package app.devices.add

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.ContactSupport")
data class ContactSupport(val subject: String?) : DeviceState()
