/*
 * Wraps one Android GATT service and, once at construction, builds a BleCharacteristic for each of
 * its characteristics. All of them share the same holder, mutex and connection provider.
 */
package app.ble

import app.shared.TaggedHolder
import connection.MultiRoleHolder
import gatt.AndroidGattService
import locks.Mutex
import java.util.UUID

data class ClientBleGattService(
    val gatt: TaggedHolder,
    val service: AndroidGattService,
    private val mutex: Mutex,
    private val connectionProvider: MultiRoleHolder,
) {
    val uuid: UUID = service.androidService.uuid
    val characteristics: List<BleCharacteristic> = service.characteristics().map {
        BleCharacteristic(gatt, it, mutex, connectionProvider)
    }

    /**
     * Does a linear search and returns the first characteristic with a matching UUID, or null if
     * none matches. When UUIDs repeat, only the earliest in service order is found.
     */
    fun findCharacteristic(uuid: UUID): BleCharacteristic? {
        return characteristics.firstOrNull { it.uuid == uuid }
    }
}
