// Stand-in for an EasyDens density meter (2nd generation): a GATT server on the Nordic kotlin BLE mock engine.
package stubs.ble

import android.bluetooth.BluetoothGatt
import android.os.ParcelUuid
import com.jalrezo.masterapp.bluetooth.models.EasyDens2Characteristic
import com.jalrezo.masterapp.bluetooth.models.InfoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import no.nordicsemi.android.kotlin.ble.core.ClientDevice
import no.nordicsemi.android.kotlin.ble.core.MockServerDevice
import no.nordicsemi.android.kotlin.ble.core.advertiser.BleAdvertisingConfig
import no.nordicsemi.android.kotlin.ble.core.advertiser.BleAdvertisingData
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.data.PhyOption
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.wrapper.IBluetoothGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.wrapper.MockBluetoothGattCharacteristic
import no.nordicsemi.android.kotlin.ble.core.wrapper.MockBluetoothGattDescriptor
import no.nordicsemi.android.kotlin.ble.core.wrapper.MockBluetoothGattService
import no.nordicsemi.android.kotlin.ble.mock.MockEngine
import no.nordicsemi.android.kotlin.ble.server.api.GattServerAPI
import no.nordicsemi.android.kotlin.ble.server.api.ServerGattEvent
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * STAND-IN for an EasyDens 2 instrument (not rebuilt), written from EasyDens2Device: advertises under
 * [name]/[address] with the EasyDens 2 service UUID (DeviceType ED2) through Nordic's MockEngine. It
 * serves the device-information serial number, the battery level and the measurement service's density, temperature,
 * RPC request and RPC reply characteristics. Requests arrive as 0x80, length, then AES/CBC under the
 * name repeated four times; replies go out as two header bytes and AES/CBC under the serial number
 * repeated four times, as do the samples (little-endian floats). Start measurement (0x01) sends
 * [reading] (density g/cm³, temperature °C) every 100 ms until stop (0x02); LED intensity, stand-by
 * time and the zero adjustment are answered from fields and kept when the app sets them (0x05, 0x09,
 * 0x08); the factory reset (0x0a) answers success and is counted in [resets].
 */
class EasyDensStandIn(
    val name: String = "EasyDens",
    address: String = "22:33:44:55:66:77",
    private val serial: ByteArray = "ED000042".toByteArray(),
    /** The charge (%) its battery service answers. */
    val battery: Int = 87,
) : GattServerAPI {
    val device = MockServerDevice(name, address)
    private var client: ClientDevice? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val characteristics = mutableMapOf<UUID, IBluetoothGattCharacteristic>()
    override val event = MutableSharedFlow<ServerGattEvent>(extraBufferCapacity = 64)
    private val id = EasyDens2Characteristic.entries.associateWith { it.uuids[1] }

    /** The density (g/cm³) and temperature (°C) a measurement sends; null: no samples. */
    @Volatile var reading: Pair<Float, Float>? = 1.0100f to 20f
    /** The zero adjustment the device holds (offset, gain). */
    @Volatile var zeroAdjustment: Pair<Float, Float> = 0f to 1f
    var ledIntensity = 2
    var standBySeconds: Short = 300
    /** The factory resets the app asked for. */
    @Volatile var resets = 0
    private var measuring: Job? = null

    private fun service(uuid: String, vararg ids: UUID) = MockBluetoothGattService(UUID.fromString(uuid), 0, ids.map { id ->
        // read and write permissions; read, write without response, write, notify
        MockBluetoothGattCharacteristic(id, 0x01 or 0x10, 0x02 or 0x04 or 0x08 or 0x10, DataByteArray(when (id) { InfoType.serialNumber.uuid -> serial; InfoType.battery.uuid -> byteArrayOf(battery.toByte()); else -> ByteArray(0) })).also { c ->
            c.addDescriptor(MockBluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x01 or 0x10, c, DataByteArray()))
            characteristics[id] = c
        }
    })

    init {
        MockServers.register(this, device, listOf(
            service("0000180a-0000-1000-8000-00805f9b34fb", InfoType.serialNumber.uuid),
            service("0000180f-0000-1000-8000-00805f9b34fb", InfoType.battery.uuid),
            service("41500000-D278-11EB-B8BC-0242AC130003", *id.values.toTypedArray()),
        ))
        MockEngine.advertiseServer(device, BleAdvertisingConfig(advertiseData =
            BleAdvertisingData(ParcelUuid.fromString("41500000-D278-11EB-B8BC-0242AC130003"), includeDeviceName = true)))
    }

    private fun aes(mode: Int, key: ByteArray, bytes: ByteArray): ByteArray = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        doFinal(bytes)
    }
    private val sampleKey get() = serial + serial + serial + serial
    private val requestKey get() = name.toByteArray().let { it + it + it + it }
    private fun le(v: Float) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array()

    // A device replies right after the request (the mock engine calls onEvent inside the app's write).
    private fun reply(payload: ByteArray) = aes(Cipher.ENCRYPT_MODE, sampleKey, payload).let {
        scope.launch { notify(id.getValue(EasyDens2Characteristic.rpcReply), byteArrayOf(0x80.toByte(), it.size.toByte()) + it) }
    }

    private fun request(message: ByteArray) {
        val command = aes(Cipher.DECRYPT_MODE, requestKey, message.copyOfRange(2, message.size))
        when (command[0].toInt()) {
            0x01 -> { measuring?.cancel(); measuring = scope.launch {
                while (isActive) {
                    val (density, temperature) = reading ?: break
                    delay(100); notify(id.getValue(EasyDens2Characteristic.temperature), aes(Cipher.ENCRYPT_MODE, sampleKey, le(temperature)))
                    notify(id.getValue(EasyDens2Characteristic.density), aes(Cipher.ENCRYPT_MODE, sampleKey, le(density)))
                }
            } }
            0x02 -> { measuring?.cancel(); measuring = null }
            0x0f -> reply(byteArrayOf(0x0f, 0, ledIntensity.toByte()))
            0x10 -> reply(byteArrayOf(0x10, 0) + ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(standBySeconds).array())
            0x11 -> reply(byteArrayOf(0x11, 0) + le(zeroAdjustment.first) + le(zeroAdjustment.second))
            0x08 -> { zeroAdjustment = ByteBuffer.wrap(command, 1, 8).order(ByteOrder.LITTLE_ENDIAN).run { float to float }; reply(byteArrayOf(0x08, 0)) }
            0x05 -> ledIntensity = command[1].toInt()
            0x09 -> standBySeconds = ByteBuffer.wrap(command, 1, 2).order(ByteOrder.LITTLE_ENDIAN).short
            0x0a -> { resets++; reply(byteArrayOf(0x0a, 0)) }
        }
    }

    /** Notifies the connected app of a new [value] of characteristic [uuid]. */
    fun notify(uuid: UUID, value: ByteArray) {
        // Sends once any client has connected, read or written, whether or not it has turned
        // notifications on; under the GATT standard, a server notifies only after the client
        // enables this in the characteristic's 0x2902 configuration descriptor.
        client?.let { MockEngine.notifyCharacteristicChanged(it, characteristics.getValue(uuid), false, DataByteArray(value)) }
    }

    override fun onEvent(event: ServerGattEvent) {
        when (event) {
            is ServerGattEvent.ClientConnectionStateChanged ->
                if (event.newState == GattConnectionState.STATE_CONNECTED) connect(event.device, false)
            is ServerGattEvent.CharacteristicReadRequest -> {
                client = event.device
                val value = when (event.characteristic.uuid) { InfoType.serialNumber.uuid -> serial; InfoType.battery.uuid -> byteArrayOf(battery.toByte()); else -> ByteArray(0) }
                sendResponse(event.device, event.requestId, BluetoothGatt.GATT_SUCCESS, event.offset, DataByteArray(value))
            }
            is ServerGattEvent.CharacteristicWriteRequest -> {
                client = event.device
                if (event.characteristic.uuid == id.getValue(EasyDens2Characteristic.rpcRequest)) runCatching { request(event.value.value) }
                if (event.responseNeeded) sendResponse(event.device, event.requestId, BluetoothGatt.GATT_SUCCESS, event.offset, event.value)
            }
            is ServerGattEvent.DescriptorWriteRequest -> {
                client = event.device
                // A write to the configuration descriptor is acknowledged but not stored, so it
                // neither enables nor disables notifications; a standard GATT server notifies only
                // while the client has them enabled.
                if (event.responseNeeded) sendResponse(event.device, event.requestId, BluetoothGatt.GATT_SUCCESS, event.offset, event.value)
            }
            else -> {}
        }
        this.event.tryEmit(event)
    }

    override fun sendResponse(device: ClientDevice, requestId: Int, status: Int, offset: Int, value: DataByteArray?) =
        MockEngine.sendResponse(device, requestId, status, offset, value ?: DataByteArray())

    override fun notifyCharacteristicChanged(device: ClientDevice, characteristic: IBluetoothGattCharacteristic, confirm: Boolean, value: DataByteArray) =
        MockEngine.notifyCharacteristicChanged(device, characteristic, confirm, value)

    /** Stops advertising and measuring; a connection made stays open. */
    override fun close() {
        scope.cancel()
        MockEngine.stopAdvertising(device)
    }

    override fun cancelConnection(device: ClientDevice) = MockEngine.cancelConnection(this.device, device)
    /** Drops the app's connection, as the instrument switched off does. */
    fun disconnect() { client?.let(::cancelConnection) }
    override fun connect(device: ClientDevice, autoConnect: Boolean) {
        client = device
        scope.launch { delay(100); MockEngine.connect(device) }
    }
    override fun readPhy(device: ClientDevice) = MockEngine.readPhy(device)
    override fun requestPhy(device: ClientDevice, txPhy: BleGattPhy, rxPhy: BleGattPhy, phyOption: PhyOption) =
        MockEngine.requestPhy(device, txPhy, rxPhy, phyOption)
}
