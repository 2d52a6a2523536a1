/*
 * A serializable DeviceState that carries the instrument type to connect. Its fixed serial name
 * keeps the encoded form independent of the package.
 */
package app.devices.add

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.devices.ui.add.AddDeviceNavigation.ConnectInstrument")
data class ConnectInstrument(val instrumentType: InstrumentType) : DeviceState()
