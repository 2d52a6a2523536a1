/*
 * Drives a firmware update for one Bluetooth device through a reducer-backed state holder.
 * startUpdate looks the device up, sends it to the reducer, checks the battery and connects.
 * runFirmwareUpdate reads the device back from state, streams progress and waits for the device to
 * leave the device list. It then reconnects from the last scan if possible and reports success.
 * Outcomes reach the UI either as reducer events that set state flags or as one-shot effects.
 */
package app.firmwareupdate

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanOptions
import app.bluetooth.connect.ScanSession
import app.bluetooth.devices.BluetoothDeviceManager
import app.state2.StateViewModel
import com.jalrezo.masterapp.enums.LogLevel
import app.data.dao.LogRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class FirmwareUpdateViewModel(
    private val logRepository: LogRepository,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
    private val connectUseCase: ScanSession,
    private val updateRepository: ConnectUseCase
) : StateViewModel<UpdateState>(
    initialState = UpdateState(),
    reducer = FirmwareUpdateReducer
) {
    /**
     * Launches a coroutine that initializes the device held in state, if any, and then sends
     * DeviceDisconnected even when no device is held.
     */
    fun observeConnectionState() {
        viewModelScope.launch {
            val updateState = state.value
            updateState.bluetoothDevice?.initialize()
            sendEffect(DeviceDisconnected.INSTANCE)
        }
    }

    suspend fun startUpdate(deviceAddress: String) {
        val device = bluetoothDeviceManager.findDeviceByAddress(deviceAddress)

        // A missing device is only logged; no event or effect reaches the UI.
        if (device == null) {
            val error = Exception("Device not found")
            logRepository.logException(error)
            return
        }

        sendEvent(UpdateDeviceAction(device))

        // An unknown battery level counts as 100 and an unknown device type requires 0, so either
        // gap lets the update proceed. For example, a level of 25 against a minimum of 30 shows
        // the battery alert and stops.
        val batteryLevel = device.batteryLevelState.value ?: 100
        val deviceType = device.deviceType
        val requiredBattery = deviceType?.getMinRequiredBatteryForUpdate() ?: 0

        if (batteryLevel < requiredBattery) {
            sendEvent(UpdateShowBatteryLowAlert())
            return
        }

        sendEvent(UpdateIsDownloading(true))

        val connected = device.connect()

        // Only an exact true counts as success; any other result shows the download-failed alert.
        if (connected == true) {
            sendEvent(UpdateIsFirmwareAvailable())
        } else {
            sendEvent(UpdateShowDownloadFailedAlert(true))
        }
    }

    suspend fun runFirmwareUpdate() {
        // Returns silently when no device is stored or it has no address, because the address is
        // needed later to match the device list and the scan results.
        val device = state.value.bluetoothDevice ?: return
        val address = device.address ?: return
        sendEvent(UpdateIsDownloading(true))

        try {
            val connectionState = device.getConnectionState()
            sendEvent(UpdateIsDownloading(false))
            sendEvent(UpdateIsUpdating(true))

            // Suspends until the progress flow completes, turning each emitted value into a
            // progress event.
            connectionState.collect { progress ->
                sendEvent(UpdateProgressPercent(progress))
            }

            // Wait for the device to disconnect before attempting to reconnect.
            Log.d("FirmwareUpdateViewModel", "Firmware update stream ended, waiting for device to disconnect")
            // Throws TimeoutCancellationException after 5 seconds if the address is still listed;
            // the catch below reports it with the failure alert.
            withTimeout(5.seconds) {
                bluetoothDeviceManager.devicesState.first { devices ->
                    devices.none { it.address == address }
                }
            }
            sendEvent(UpdateIsUpdating(false))

            // Reconnection is tried only when the last scan list has an entry with the same
            // address; otherwise the code goes straight to success.
            val scanResult = bluetoothDeviceManager.scannedDevices.value
            Log.d("FirmwareUpdateViewModel", "Device has disconnected, attempting to reconnect with last scan info ${scanResult} or skip ...")
            if (scanResult != null) {
                val deviceInfo = scanResult.find { it.bleScanResults.device.address == address }

                if (deviceInfo != null) {
                    sendEvent(UpdateIsReconnecting(true))
                    // Collecting with an empty lambda just waits for the connect flow to finish
                    // before success is reported.
                    connectUseCase(
                        ScanOptions(deviceInfo.deviceType.deviceGroup, true)
                    ).collect { }
                }
            }

            sendEvent(UpdateShowSuccess(true))
        } catch (e: retrofit2.HttpException) {
            // A 404 means no update exists, so it goes out as a one-shot effect rather than the
            // failure alert.
            if (e.code() == 404) {
                val msg = "No firmware update available ${e.message()}"
                logRepository.log(
                    message = msg,
                    level = LogLevel.debug,
                    tag = "FirmwareUpdateViewModel",
                    deviceType = device.deviceType
                )
                sendEffect(NoFirmwareUpdateAvailable)
            } else {
                val msg = "Http exception during firmware update $e"
                logRepository.log(
                    message = msg,
                    level = LogLevel.debug,
                    tag = "FirmwareUpdateViewModel",
                    deviceType = device.deviceType
                )
                sendEvent(ShowUpdateFailedAlert())
            }
        } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
            // This handler must come before the CancellationException one:
            // TimeoutCancellationException is a subclass and would otherwise be silently ignored
            // there.
            val msg = "Timed out waiting for device to disconnect after firmware update $e"
            logRepository.log(
                message = msg,
                level = LogLevel.error,
                tag = "FirmwareUpdateViewModel",
                deviceType = device.deviceType
            )
            sendEvent(ShowUpdateFailedAlert())
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is logged and otherwise ignored.
            Log.d("FirmwareUpdateViewModel", "Firmware update received cancellation, ignoring $e")
        } catch (e: Exception) {
            // Any other failure, including errors from connecting or reconnecting, is logged as an
            // error and shows the update-failed alert.
            val msg = "Failed firmware update with error $e"
            logRepository.log(
                message = msg,
                level = LogLevel.error,
                tag = "FirmwareUpdateViewModel",
                deviceType = device.deviceType
            )
            sendEvent(ShowUpdateFailedAlert())
        }
    }
}
