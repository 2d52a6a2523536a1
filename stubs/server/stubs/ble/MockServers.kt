// Test support for the BLE stand-ins (not a stand-in itself): the servers they put on Nordic's mock engine.
package stubs.ble

import no.nordicsemi.android.kotlin.ble.core.MockServerDevice
import no.nordicsemi.android.kotlin.ble.core.wrapper.IBluetoothGattService
import no.nordicsemi.android.kotlin.ble.mock.MockEngine
import no.nordicsemi.android.kotlin.ble.server.api.GattServerAPI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-ins registered on the mock engine (one per JVM, kept across tests). TestApp releases them after each test,
 * whatever its outcome, once the app's Bluetooth work is cancelled: each is closed and taken off the engine with its
 * connections, so the next test starts with none and may use the same address again.
 */
object MockServers {
    private val registered = CopyOnWriteArrayList<Pair<GattServerAPI, MockServerDevice>>()

    fun register(server: GattServerAPI, device: MockServerDevice, services: List<IBluetoothGattService>) {
        MockEngine.registerServer(server, device, services)
        registered += server to device
    }

    fun any() = registered.isNotEmpty()

    fun releaseAll() = registered.forEach { (server, device) ->
        server.close()
        MockEngine.unregisterServer(device)
        registered -= server to device
    }
}
