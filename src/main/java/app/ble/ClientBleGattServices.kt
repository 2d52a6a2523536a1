/*
 * Turns a list of Android GATT services into ClientBleGattService wrappers in the same order,
 * passing the one holder, mutex and connection provider down to every characteristic.
 */
package app.ble

import app.shared.TaggedHolder
import connection.MultiRoleHolder
import gatt.AndroidGattService
import locks.Mutex

data class ClientBleGattServices(
    val gatt: TaggedHolder,
    val androidGattServices: ArrayList<AndroidGattService>,
    private val mutex: Mutex,
    private val connectionProvider: MultiRoleHolder,
) {
    /**
     * The list is built once here, so later changes to androidGattServices do not show up in it.
     */
    val clientServices: List<ClientBleGattService> = androidGattServices.map {
        ClientBleGattService(gatt, it, mutex, connectionProvider)
    }
}
