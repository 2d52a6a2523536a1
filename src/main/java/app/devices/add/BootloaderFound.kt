/*
 * Event that carries a device address and extends AdjustmentErrorChanged. Equality, hashing and
 * text form all depend only on the address, and BootloaderFoundSerializer handles its
 * serialization.
 */
package app.devices.add

import kotlinx.serialization.Serializable

@Serializable(with = BootloaderFoundSerializer::class)
class BootloaderFound(
    val address: String,
) : AdjustmentErrorChanged() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BootloaderFound) {
            return false
        }

        if (address != other.address) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = address.hashCode()

    override fun toString(): String = "BootloaderFound(address=${address})"

    companion object
}
