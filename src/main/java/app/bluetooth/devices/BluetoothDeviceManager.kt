/*
 * Tracks connected Bluetooth devices and a selected device as state flows, and binds a scanned
 * GATT client to one of the injected device objects, chosen by device type. connectDevice fills in
 * the chosen device's connection fields and starts a coroutine that feeds the client's connection
 * state into a DeviceCollector. It then suspends until the devices list holds an entry with the
 * same address. A collector started at construction logs every change of that list. All coroutines
 * share one scope on the given dispatcher.
 */
package app.bluetooth.devices

import app.bluetooth.connect.ScannedDevice
import app.data.dao.LogRepository
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.DeviceLog
import com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult

class BluetoothDeviceManager(
    dispatcher: CoroutineDispatcher,
    val logRepository: LogRepository,
    // EasyDens1Device is not in the build: an EasyDens of the first generation is not connectable.
    val easyDens1: BaseBluetoothDevice?,
    val easyDens2: BaseBluetoothDevice?,
    val smartRef1: SmartRefDevice,
    val smartBace: SmartBaceDevice
) {

    val devices =
        MutableStateFlow<List<BaseBluetoothDevice>>(emptyList())
    /**
     * This is the same MutableStateFlow object as devices, not a read-only view, so a write
     * through either name is seen by both.
     */
    val devicesState = devices

    val selectedDeviceState = MutableStateFlow<BaseBluetoothDevice?>(null)
    val selectedDevice = selectedDeviceState

    /** The devices the last scan found (ScanSession). */
    val scannedDevices = MutableStateFlow<List<ScannedDevice>>(emptyList())

    /**
     * Under a SupervisorJob, a failed child coroutine does not cancel the log collector or the
     * other connection collectors.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        scope.launch {
            devicesState.collect {
                DeviceLog.log(logRepository, tag = "BluetoothDeviceManagerImpl", message = "Connected devices changed $it", level = LogLevel.debug)
            }
        }
    }

    /**
     * Returns the first device whose address matches, or null when none does; later entries with
     * the same address are never returned.
     */
    fun findDeviceByAddress(deviceAddress: String) =
        devicesState.value.firstOrNull { it.address == deviceAddress }

    /**
     * A device whose deviceType is null never matches any group.
     */
    fun findDeviceByGroup(deviceGroup: DeviceGroup) =
        devicesState.value.firstOrNull { it.deviceType?.deviceGroup == deviceGroup }

    suspend fun connectDevice(
        deviceType: DeviceType, blePeripheral: ClientBleGatt, scanResult: BleScanResult
    ): BaseBluetoothDevice? {
        val connectedDevice: BaseBluetoothDevice
        when (deviceType) {
            DeviceType.ED1 -> {
                // If no device object of this generation was injected, the call returns null and
                // the GATT client is left unattached.
                connectedDevice = easyDens1 ?: return null
            }

            DeviceType.ED2 -> {
                connectedDevice = easyDens2 ?: return null
            }

            DeviceType.SMARTREF1 -> {
                connectedDevice = smartRef1
            }

            DeviceType.SMARTBACE -> {
                connectedDevice = smartBace
            }

            else -> {
                logRepository.log(
                    "Found not connectable device", LogLevel.debug,
                    "BluetoothDeviceManagerImpl", null
                )
                return null
            }
        }

        // The same injected object is reused for every connection of its type, so connecting a
        // second device of that type overwrites the fields set for the first.
        connectedDevice.apply {
            gattConnection = blePeripheral
            this.deviceType = deviceType
            address = scanResult.device.address
            deviceName = scanResult.device.name ?: deviceType.deviceName(context)
        }

        scope.launch {
            // retry(3) resubscribes up to three times when the upstream throws; a fourth error
            // ends the collect and this coroutine.
            blePeripheral.connectionState.retry(3)
                .collect(DeviceCollector(this@BluetoothDeviceManager, connectedDevice))
        }

        // Returns only once the devices list contains this address; if it never appears, the call
        // stays suspended until its coroutine is cancelled.
        return connectedDevice.also {
            devicesState.first { list ->
                list.any { it.address == connectedDevice.address }
            }
        }
    }
}
