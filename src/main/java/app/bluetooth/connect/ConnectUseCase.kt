/*
 * Connects to one scanned BLE device and reports progress as a flow: Loading first, then a failure
 * or a result. Three checks run in order before any connection: the device type is known, no
 * connected device shares its group, and its measure type is enabled in the app config. The first
 * check that fails ends the flow. After connecting and registering with the device manager, a
 * bootloader probe picks between a normal result and a bootloader result.
 */
package app.bluetooth.connect

import android.content.Context
import app.bluetooth.devices.BluetoothDeviceManager
import app.continuation.FlowUseCase
import app.data.dao.LogRepository
import app.resource.AccountDeleteState
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt

class ConnectUseCase(
    private val bleRepository: CoroutineDispatcher,
    private val context: Context,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
    private val logRepository: LogRepository
) : FlowUseCase<ConnectParams, AccountDeleteState>(bleRepository) {

    override fun execute(parameters: ConnectParams): Flow<AccountDeleteState> = flow {
        emit(AccountDeleteState.Loading)

        val scannedDevice = parameters.scannedDevice
        val deviceType = scannedDevice.deviceType
        val macAddress = scannedDevice.bleScanResults.device.address
        val advertisedName = scannedDevice.bleScanResults.device.name

        if (deviceType == DeviceType.NONE) {
            logRepository.log("Device type invalid for advertisedName: $advertisedName", LogLevel.debug, "ConnectUseCase")
            emit(AccountDeleteState.Failed(ConnectError.Unknown))
            return@flow
        }

        // Reads one snapshot of the manager's connected devices, so devices connected after this
        // point are not seen by the group check.
        val connectedDevices = bluetoothDeviceManager.devicesState.first()
        val isDeviceGroupAlreadyConnected = connectedDevices.any { it.deviceType?.deviceGroup == deviceType.deviceGroup }

        if (isDeviceGroupAlreadyConnected) {
            logRepository.log("Device group ${deviceType.deviceGroup} already connected", LogLevel.error, "ConnectUseCase")
            emit(AccountDeleteState.Failed(DeviceGroupAlreadyConnected(deviceType.deviceGroup)))
            return@flow
        }

        // The check uses the measure type, not the device type, so enabling a measure type admits
        // every device type that reports it.
        val enabledDeviceFeatures = JalreZoApp.currentApp.appConfig.connectableDeviceTypes
        if (!enabledDeviceFeatures.contains(deviceType.measureType)) {
            logRepository.log("Cannot connect to measureType ${deviceType.measureType}", LogLevel.error, "ConnectUseCase")
            emit(AccountDeleteState.Failed(DeviceNotConnectable(deviceType)))
            return@flow
        }

        logRepository.log("Attempting to connect to address $macAddress", LogLevel.debug, "ConnectUseCase")

        // The GATT client runs in a new scope on the injected dispatcher rather than in the flow
        // collector's scope, and nothing here cancels that scope when the flow completes.
        val scope = CoroutineScope(bleRepository)
        logRepository.log("Connecting to $macAddress...", LogLevel.debug, "ConnectUseCase")
        // The scanned device (a real or a mock server) is connected as the scan reported it.
        val remoteDevice = ClientBleGatt.connect(context, scannedDevice.bleScanResults.device, scope)

        // Asks for 517 bytes, the largest ATT MTU that BLE allows, right after connecting and
        // before the device manager uses the link.
        remoteDevice.requestMtu(517)

        val connectDevice = bluetoothDeviceManager.connectDevice(
            deviceType = deviceType,
            blePeripheral = remoteDevice,
            scanResult = scannedDevice.bleScanResults
        )

        logRepository.log("Connected to deviceType $deviceType", LogLevel.debug, "ConnectUseCase")

        if (connectDevice == null) {
            emit(AccountDeleteState.Failed(ConnectError.Unknown))
            return@flow
        }

        // Bootloader mode is signalled only by DeviceInBootloaderException. In that case the
        // already registered device is still emitted, wrapped as a BootloaderDevice with its MAC
        // address. Any other exception propagates out of the flow.
        try {
            connectDevice.checkBootloader()
            emit(AccountDeleteState.SampleBatchResult(ConnectedDevice(connectDevice)))
        } catch (e: DeviceInBootloaderException) {
            logRepository.log("Device in bootloader mode. Please update the firmware. $e", LogLevel.warning, "ConnectUseCase")
            emit(AccountDeleteState.SampleBatchResult(BootloaderDevice(connectDevice, macAddress)))
        }
    }
}
