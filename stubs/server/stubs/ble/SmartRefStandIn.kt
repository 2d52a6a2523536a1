// Stand-in for a SmartRef refractometer: a GATT server on the Nordic kotlin BLE mock engine (see below).
package stubs.ble

import android.bluetooth.BluetoothGatt
import android.os.ParcelUuid
import com.jalrezo.masterapp.bluetooth.models.InfoType
import com.jalrezo.masterapp.bluetooth.models.SmartRefCharacteristic
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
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
 * STAND-IN for a SmartRef instrument (not rebuilt): advertises under [name]/[address] with the
 * SmartRef service UUID through Nordic's MockEngine, which the app's scanner and ClientBleGatt reach
 * as they reach a real device. It serves the services and characteristics SmartRefDevice looks up,
 * answers reads with [values] (by characteristic UUID; the serial number and board serial are set),
 * acknowledges writes and sends notifications a test asks for with [notify]. A measure command
 * (control point, SmartRefConstants.ControlCommand.startSingleMeasurement) is answered with
 * [reading]: the raw value and the temperature, then the idle state, encrypted as the app reads them.
 */
class SmartRefStandIn(
    name: String = "SmartRef",
    address: String = "11:22:33:44:55:66",
    val values: MutableMap<UUID, ByteArray> = mutableMapOf(
        InfoType.serialNumber.uuid to "SR000042".toByteArray(),
        SmartRefCharacteristic.boardSerialNumber.uuids[0] to ByteArray(8) { it.toByte() },
    ),
) : GattServerAPI {
    val device = MockServerDevice(name, address)
    private var client: ClientDevice? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val characteristics = mutableMapOf<UUID, IBluetoothGattCharacteristic>()
    override val event = MutableSharedFlow<ServerGattEvent>(extraBufferCapacity = 64)

    private fun service(uuid: String, vararg ids: UUID) = MockBluetoothGattService(UUID.fromString(uuid), 0, ids.map { id ->
        // read, write, notify; the client-configuration descriptor lets the app subscribe
        MockBluetoothGattCharacteristic(id, 0x01 or 0x10, 0x02 or 0x08 or 0x10, DataByteArray(values[id] ?: ByteArray(0))).also { c ->
            c.addDescriptor(MockBluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x01 or 0x10, c, DataByteArray()))
            characteristics[id] = c
        }
    })

    init {
        val c = SmartRefCharacteristic.entries.associateWith { it.uuids[0] }
        MockServers.register(this, device, listOf(
            service("0000180a-0000-1000-8000-00805f9b34fb", InfoType.serialNumber.uuid),
            service("41500000-a812-11eb-bcbc-0242ac130002", c.getValue(SmartRefCharacteristic.boardSerialNumber)),
            service("41500100-a812-11eb-bcbc-0242ac130002", *listOf(SmartRefCharacteristic.controlPoint, SmartRefCharacteristic.warning,
                SmartRefCharacteristic.error, SmartRefCharacteristic.state, SmartRefCharacteristic.led, SmartRefCharacteristic.drareFen).map(c::getValue).toTypedArray()),
            service("41500300-a812-11eb-bcbc-0242ac130002", *listOf(SmartRefCharacteristic.raw, SmartRefCharacteristic.temperature,
                SmartRefCharacteristic.zeroAdjustment).map(c::getValue).toTypedArray()),
        ))
        val uuid = ParcelUuid.fromString(DeviceGroup.smartref.bluetoothAdvertiseUuids.single())
        MockEngine.advertiseServer(device, BleAdvertisingConfig(advertiseData = BleAdvertisingData(uuid, includeDeviceName = true)))
    }

    /** The reading a measure command is answered with: refractive index and temperature (°C); null: no answer. */
    @Volatile var reading: Pair<Float, Float>? = 1.3330f to 20f

    /** When set, a measure command is answered with this device error code (SmartRefConstants.Error's bits), then the idle state, instead. */
    @Volatile var error: Int? = null

    /** When set, the device hangs: no request gets an answer. */
    @Volatile var silent = false

    // The app's key (BaseBluetoothDevice.storeEncryptionKey): 3 zero bytes, serial xor board serial, 5 zero bytes; zero IV.
    private fun crypt(mode: Int, bytes: ByteArray): ByteArray = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        val serial = values.getValue(InfoType.serialNumber.uuid)
        val nonce = values.getValue(SmartRefCharacteristic.boardSerialNumber.uuids[0])
        init(mode, SecretKeySpec(ByteArray(3) + ByteArray(8) { (serial[it].toInt() xor nonce[it].toInt()).toByte() } + ByteArray(5), "AES"), IvParameterSpec(ByteArray(16)))
        doFinal(bytes)
    }

    private fun le(block: ByteBuffer.() -> Unit) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).apply(block).array()

    private val zeroAdjustmentId = SmartRefCharacteristic.zeroAdjustment.uuids[0]

    /** The zero adjustment the device holds (offset, gain): 8 bytes, two little-endian floats, encrypted like every value. */
    var zeroAdjustment: Pair<Float, Float>
        get() = ByteBuffer.wrap(crypt(Cipher.DECRYPT_MODE, values.getValue(zeroAdjustmentId))).order(ByteOrder.LITTLE_ENDIAN).run { float to float }
        set(v) { values[zeroAdjustmentId] = crypt(Cipher.ENCRYPT_MODE, le { putFloat(v.first) } + le { putFloat(v.second) }) }

    init { zeroAdjustment = 0f to 1f }

    // A measure command: the samples, then the state back to idle (0), which ends the measurement.
    private fun answer(command: ByteArray) {
        if (ByteBuffer.wrap(crypt(Cipher.DECRYPT_MODE, command)).order(ByteOrder.LITTLE_ENDIAN).int != 3 shl 16) return
        error?.let { code -> scope.launch {
            delay(300); notify(SmartRefCharacteristic.error.uuids[0], crypt(Cipher.ENCRYPT_MODE, le { putInt(code) })); delay(100)
            notify(SmartRefCharacteristic.state.uuids[0], crypt(Cipher.ENCRYPT_MODE, le { putInt(0) })) // back to idle, without samples
        }; return }
        val (raw, temperature) = reading ?: return
        scope.launch {
            delay(300)
            notify(SmartRefCharacteristic.raw.uuids[0], crypt(Cipher.ENCRYPT_MODE, le { putFloat(raw) })); delay(100)
            notify(SmartRefCharacteristic.temperature.uuids[0], crypt(Cipher.ENCRYPT_MODE, le { putFloat(temperature) })); delay(100)
            notify(SmartRefCharacteristic.state.uuids[0], crypt(Cipher.ENCRYPT_MODE, le { putInt(0) }))
        }
    }

    /** Notifies the connected app of a new [value] of characteristic [uuid]. */
    fun notify(uuid: UUID, value: ByteArray) {
        values[uuid] = value
        // Notifies any known client whether or not it has turned notifications on; under the GATT
        // standard, a server notifies only after the client enables this in the characteristic's
        // 0x2902 configuration descriptor.
        client?.let { MockEngine.notifyCharacteristicChanged(it, characteristics.getValue(uuid), false, DataByteArray(value)) }
    }

    override fun onEvent(event: ServerGattEvent) {
        if (silent) return
        when (event) {
            // The mock engine connects the client once the server accepts it (as the server library does).
            is ServerGattEvent.ClientConnectionStateChanged ->
                if (event.newState == GattConnectionState.STATE_CONNECTED) connect(event.device, false)
            is ServerGattEvent.CharacteristicReadRequest -> {
                client = event.device
                val value = values[event.characteristic.uuid] ?: ByteArray(0)
                sendResponse(event.device, event.requestId, BluetoothGatt.GATT_SUCCESS, event.offset, DataByteArray(value))
            }
            is ServerGattEvent.CharacteristicWriteRequest -> {
                client = event.device
                values[event.characteristic.uuid] = event.value.value
                if (event.characteristic.uuid == SmartRefCharacteristic.controlPoint.uuids[0]) runCatching { answer(event.value.value) }
                if (event.responseNeeded) sendResponse(event.device, event.requestId, BluetoothGatt.GATT_SUCCESS, event.offset, event.value)
            }
            is ServerGattEvent.DescriptorWriteRequest -> {
                client = event.device
                // A write to the configuration descriptor is acknowledged but not stored, so
                // notifications cannot be switched on or off; a standard GATT server honours the
                // client's setting.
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

    /** Stops advertising, so later scans no longer find it; a connection made stays open. */
    override fun close() {
        scope.cancel()
        MockEngine.stopAdvertising(device)
    }

    override fun cancelConnection(device: ClientDevice) = MockEngine.cancelConnection(this.device, device)
    override fun connect(device: ClientDevice, autoConnect: Boolean) {
        client = device
        // Accepted a moment later, as the server library does from its event flow: the client
        // listens for the connection only once connectToServer has returned.
        scope.launch { delay(100); MockEngine.connect(device) }
    }
    override fun readPhy(device: ClientDevice) = MockEngine.readPhy(device)
    override fun requestPhy(device: ClientDevice, txPhy: BleGattPhy, rxPhy: BleGattPhy, phyOption: PhyOption) =
        MockEngine.requestPhy(device, txPhy, rxPhy, phyOption)
}
