/*
 * Stores a server device's name, address and bond state as fixed values that can be parceled, with
 * no Bluetooth device behind them.
 */
package bluetooth.device

import android.os.Parcelable
import bond.BondState
import kotlinx.parcelize.Parcelize

@Parcelize
data class MockServerDevice(
    override val name: String?,
    override val address: String,
    override val bondState: BondState
) : ServerDevice, Parcelable
