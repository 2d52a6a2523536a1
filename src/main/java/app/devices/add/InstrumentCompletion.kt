/*
 * A serializable DeviceState that carries an instrument type and is encoded under a fixed serial
 * name that does not depend on the package.
 */
package app.devices.add

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.InstrumentCompletion")
data class InstrumentCompletion(val instrumentType: InstrumentType) : DeviceState()
