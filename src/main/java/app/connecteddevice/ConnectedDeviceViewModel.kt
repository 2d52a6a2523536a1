/*
 * Drives the connected-device settings page. State changes go through sendEvent into a
 * DeviceSettingsReducer, and one-off UI signals go out through sendEffect. connectToDevice has to
 * run first: it picks the device, puts it into state and keeps it updated from the manager's
 * device-group flow. startAdjustment and the other actions read that device back from
 * state.connectedDevice. Alert buttons are routed through ActionWrapper with a numeric action, and
 * the SmartBace rows launch their own reader coroutines.
 */
package app.connecteddevice

import androidx.lifecycle.viewModelScope
import app.bluetooth.devices.BluetoothDeviceManager
import app.data.dao.LogRepository
import app.logging.log
import app.settings3.SettingsRepository
import app.state2.StateViewModel
import app.util.normalize
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Density` as Density
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import com.jalrezo.masterapp.bluetooth.models.SmartRef1AdjustmentError
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.bluetooth.throwables.DeviceInBootloaderException
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each reducer call builds a new DeviceSettingsReducer and keeps only the first element of its
 * result, cast to DeviceSettingsState; anything else in that result is dropped.
 */
class ConnectedDeviceViewModel(
    internal val dataStoreRepository: SettingsRepository,
    internal val logRepository: LogRepository,
    internal val bluetoothDeviceManager: BluetoothDeviceManager,
) : StateViewModel<DeviceSettingsState>(
    initialState = DeviceSettingsState(),
    reducer = { state, event -> DeviceSettingsReducer().reduce(state, event).first as DeviceSettingsState }
) {

    suspend fun connectToDevice(
        deviceAddress: String,
        deviceGroup: DeviceGroup
    ) {
        // This reads one snapshot of the scanned devices, so devices that appear later are not
        // seen by this lookup.
        val scanedDevices = bluetoothDeviceManager.devicesState.value

        // An exact address match wins; otherwise the first scanned device of the requested group
        // is taken, so an unknown address with group G still gets the first G device. With
        // neither, ConnectionEffect is sent and the method returns before any state change.
        val device = scanedDevices.find { device ->
            device.address == deviceAddress
        } ?: scanedDevices.find { device ->
            device.deviceType?.deviceGroup == deviceGroup
        } ?: run {
            sendEffect(ConnectionEffect)
            return
        }

        with(device) {
            try {
                // A bootloader exception only logs and sends FirmwareUpdateRequired; the code then
                // carries on, still putting the device into state and reading its settings.
                checkBootloader()
            } catch (exception: DeviceInBootloaderException) {
                log(
                    logRepository,
                    message = "Device in bootloader mode. Please update the firmware. $exception",
                    logLevel = LogLevel.warning,
                    "ConnectedDeviceViewModel"
                )
                sendEffect(FirmwareUpdateRequired(deviceAddress))
            }

            sendEvent(UpdateConnectedDevice(this))

            // The serial number bytes, decoded with String(bytes) in the platform charset, key the
            // stored name. first() suspends for one value, and a null name becomes an empty input.
            serialNumber?.let { deviceId ->
                val name = dataStoreRepository.deviceNameFlow(String(deviceId)).first()
                sendEvent(
                    UpdateDeviceNameInput(
                        name.orEmpty()
                    )
                )
            }

            readSettings()
        }

        // This collector lives until viewModelScope is cancelled, and each call to connectToDevice
        // starts another one.
        viewModelScope.launch {
            bluetoothDeviceManager.collectDeviceGroup(deviceGroup).collect { bluetoothDevice ->
                // at this point we can be sure that the newDevice is connected
                val connectedDevice = bluetoothDevice!!
                sendEvent(UpdateConnectedDevice(connectedDevice))
            }
        }
    }

    // The start alert is hidden before the null check, so it closes even when no device is
    // connected.
    fun startAdjustment(permitZero: Boolean) {
        sendEvent(UpdateShowStartZeroAdjustmentAlert(false))
        val device = state.value.connectedDevice ?: return

        viewModelScope.launch {
            try {
                try {
                    sendEvent(UpdateIsRunningZeroAdjustment(true))

                    // Only a SmartRefDevice with permitZero true gets forceZeroAdjustment; every
                    // other case calls readBatteryLevel. Either way, a normal return shows the
                    // success alert.
                    if (device is SmartRefDevice && permitZero) {
                        device.forceZeroAdjustment()
                    } else {
                        device.readBatteryLevel()
                    }
                    sendEvent(UpdateShowZeroAdjustmentSuccessAlert(true))
                } catch (e: SmartRef1AdjustmentError) {
                    // This handler has to come before the general Exception one, or this error
                    // would end in the generic failed alert instead of its own error dialog.
                    logRepository.logException(e)

                    sendEvent(
                        UpdateShowSmartRef1AdjustmentError(e)
                    )
                } catch (e: Exception) {
                    logRepository.logException(e)

                    sendEvent(UpdateShowZeroAdjustmentFailedAlert(true))
                }
            } finally {
                // powerOff runs after success or failure, and runCatching swallows its error so
                // the running flag below is still cleared.
                runCatching {
                    device.powerOff()
                }

                sendEvent(UpdateIsRunningZeroAdjustment(false))
            }
        }
    }

    /** Loads the page's device: the connected one of [deviceAddress] or else of [group]. */
    suspend fun loadDevice(deviceAddress: String, group: DeviceGroup) =
        ChangeDeviceGroupLambda(this, deviceAddress, group)(viewModelScope)

    fun requestStartAdjustment(permitZero: Boolean) = startAdjustment(permitZero)

    fun updateDeviceNameInput(input: String) = sendEvent(UpdateDeviceNameInput(input))

    // The page's alert buttons, each one of ActionWrapper's actions.
    fun dismissFactoryResetStartAlert() { ActionWrapper(this, 0).invoke() }
    fun dismissChangeNameAlert() { ActionWrapper(this, 1).invoke() }
    fun startFactoryReset() { ActionWrapper(this, 2).invoke() }
    fun dismissFactoryResetSuccessAlert() { ActionWrapper(this, 3).invoke() }
    fun dismissFactoryResetFailedAlert() { ActionWrapper(this, 4).invoke() }
    fun confirmDeviceName() { ActionWrapper(this, 5).invoke() }
    fun dismissDeviceDiagnosisStartAlert() { ActionWrapper(this, 6).invoke() }
    fun startDeviceDiagnosis() { ActionWrapper(this, 7).invoke() }
    fun dismissDeviceDiagnosisCompleteAlert() { ActionWrapper(this, 8).invoke() }
    fun dismissStartZeroAdjustmentAlert() { ActionWrapper(this, 9).invoke() }
    fun startRemoteReset() { ActionWrapper(this, 10).invoke() }
    fun closeDeviceDiagnosisDialog() { ActionWrapper(this, 11).invoke() }
    fun dismissDeviceDiagnosisDialog() { ActionWrapper(this, 12).invoke() }
    fun startZeroAdjustment() { ActionWrapper(this, 13).invoke() }
    fun confirmZeroAdjustmentSuccess() { ActionWrapper(this, 14).invoke() }
    fun dismissZeroAdjustmentSuccessAlert() { ActionWrapper(this, 14).invoke() }
    fun dismissZeroAdjustmentFailedAlert() { ActionWrapper(this, 15).invoke() }
    fun retryZeroAdjustment() { ActionWrapper(this, 16).invoke() }
    fun openClosePrismServo() { ActionWrapper(this, 17).invoke() }
    fun markPrismCleaned() { ActionWrapper(this, 18).invoke() }
    fun confirmAdjustmentError() { ActionWrapper(this, 19).invoke() }
    fun dismissAdjustmentError() { ActionWrapper(this, 20).invoke() }

    // The SmartBace rows of the page (DeviceItemContent 1 to 4).
    fun readMeasurement() { viewModelScope.launch { MeasurementReadingCoroutine(this@ConnectedDeviceViewModel)(this) } }
    // Each row action starts an independent coroutine, so repeated taps can run overlapping reads.
    fun sendCalibration() { viewModelScope.launch { sendCalibrationCoroutine() } }
    fun readCalibration() { viewModelScope.launch { CalibrationReader(this@ConnectedDeviceViewModel)() } }
    fun readInstrumentId() { viewModelScope.launch { InstrumentIdReader(this@ConnectedDeviceViewModel)() } }

    /** Nothing in this program marks the device unavailable (the state's flag stays false). */
    fun dismissDeviceUnavailableAlert() = Unit

    companion object {
        /**
         * Check if the measurements are sound by comparing them with theoretical values.
         * If the measurements are inconsistent, it could imply a problem with the device.
         */
        @Suppress("MagicNumber")
        fun isDensityValid(
            viewModel: ConnectedDeviceViewModel,
            measurements: List<MeasurementValues>
        ): Boolean {
            // The raw and temperature lists drop nulls separately, then each is cut to its first
            // five values.
            val firstRaw = measurements.mapNotNull { it.raw }.take(5)
            val firstTemperatures = measurements.mapNotNull { it.temperature }.take(5)

            // With fewer than five of either, require throws IllegalArgumentException with this
            // message instead of returning false.
            require(firstRaw.size == 5 && firstTemperatures.size == 5) {
                "Not enough measurements to evaluate"
            }

            for (i in 0..4) {
                val measuredDens = firstRaw[i].normalize()
                val temperature = firstTemperatures[i].normalize()
                val theoreticalDens = Density.densityOfWaterAtTemperature(temperature).normalize()

                // Values are compared for exact equality after normalize. The first mismatch, say
                // at index 2, logs a warning and returns false without checking indices 3 and 4.
                if (theoreticalDens != measuredDens) {
                    log(
                        viewModel.logRepository,
                        "DEVICE DIAGNOSIS | " +
                                "Density of water at $temperature°C is $theoreticalDens, " +
                                "but measured density is $measuredDens",
                        logLevel = LogLevel.warning,
                        "ConnectedDeviceViewModel"
                    )
                    return false
                }
            }
            return true
        }
    }

}
