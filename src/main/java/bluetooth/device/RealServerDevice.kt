/*
 * Wraps a platform BluetoothDevice as a parcelable server device. The address is read once, when
 * the object is built. The name and bond state are read from the device on every access, so they
 * follow later changes.
 */
package bluetooth.device

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import bond.BondState
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealServerDevice(val device: BluetoothDevice) : ServerDevice, Parcelable {
    override val address: String = device.address

    /**
     * Maps the platform's integer bond state to BondState on each read.
     */
    override val bondState: BondState
        get() = BondState.fromNativeState(device.bondState)

    /**
     * True only for a non-null, non-empty name; the local value reads the getter once, so both
     * checks see the same name.
     */
    val hasName: Boolean
        get() {
            val name = name
            return !name.isNullOrEmpty()
        }

    override val name: String?
        get() = device.name

    val isBonded: Boolean
        get() = bondState == BondState.BONDED

    val isBonding: Boolean
        get() = bondState == BondState.BONDING
}
