package app.connecteddevice

import androidx.lifecycle.viewModelScope
import app.bluetooth.devices.BluetoothDeviceManager
import app.data.dao.LogRepository
import app.logging.log
import app.settings3.SettingsRepository
import app.settings3.mapSpecific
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

class ConnectedDeviceViewModel(
    private val dataStoreRepository: SettingsRepository,
    private val logRepository: LogRepository,
    private val bluetoothDeviceManager: BluetoothDeviceManager,
) : StateViewModel<DeviceSettingsState, DeviceSettingsUpdate, DeviceSettingsEffect>(
    initialState = DeviceSettingsState(),
    reducer = DeviceSettingsReducer()
) {

    suspend fun connectToDevice(
        deviceAddress: String,
        deviceGroup: DeviceGroup
    ) {
        val scanedDevices = bluetoothDeviceManager.devicesState.value

        // Matches on address or on device group, so when no device has this address, the first
        // scanned device of the same group is taken instead.
        val device = scanedDevices.find { device ->
            device.address == deviceAddress
                    || device.deviceType?.deviceGroup == deviceGroup
        } ?: run {
            // No scanned device matched; the effect is sent and nothing is connected or collected.
            sendEffect(ConnectionEffect)
            return
        }

        with(device) {
            try {
                // A bootloader device is logged and flagged for firmware update, but the steps
                // below still run for it.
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

            // Without a serial number the stored name is not looked up and the name input keeps
            // its previous value.
            serialNumber?.let { deviceId ->
                val name = dataStoreRepository.dataStore.data.mapSpecific(deviceId).first()
                sendEvent(
                    UpdateDeviceNameInput(
                        name.orEmpty()
                    )
                )
            }

            readSettings()
        }

        viewModelScope.launch {
            // Each emission starts a nested collect on that device's measurements, which only ends
            // when its flow completes, so later emissions wait behind it.
            bluetoothDeviceManager.collectDeviceGroup(deviceGroup).collect { bluetoothDevice ->
                // at this point we can be sure that the newDevice is connected
                val connectedDevice = bluetoothDevice!!
                sendEvent(UpdateConnectedDevice(connectedDevice))

                connectedDevice.measurementState.collect { measurementValues ->
                    sendEvent(UpdateMeasurementValues(measurementValues))
                }
            }
        }
    }

    fun startAdjustment(permitZero: Boolean) {
        sendEvent(UpdateShowStartZeroAdjustmentAlert(false))
        // With no connected device, only the start alert is hidden and nothing runs.
        val device = state.value.connectedDevice ?: return

        viewModelScope.launch {
            try {
                try {
                    sendEvent(UpdateIsRunningZeroAdjustment(true))

                    // The forced zero adjustment runs only for a SmartRef device when zero is
                    // permitted; every other case only reads the battery level, yet still shows
                    // the success alert.
                    if (device is SmartRefDevice && permitZero) {
                        device.forceZeroAdjustment2()
                    } else {
                        device.readBatteryLevel()
                    }
                    sendEvent(UpdateShowZeroAdjustmentSuccessAlert(true))
                } catch (e: SmartRef1AdjustmentError) {
                    logRepository.logException(e)

                    sendEvent(
                        UpdateShowSmartRef1AdjustmentError(e)
                    )
                } catch (e: Exception) {
                    logRepository.logException(e)

                    sendEvent(UpdateShowZeroAdjustmentFailedAlert(true))
                }
            } finally {
                // Runs after success or failure; a failing power-off is swallowed so the running
                // flag is always reset.
                runCatching {
                    device.powerOff()
                }

                sendEvent(UpdateIsRunningZeroAdjustment(false))
            }
        }
    }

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
            // Raw and temperature values are filtered separately, so index i can pair values from
            // different measurements when some entries hold only one of them.
            val firstRaw = measurements.mapNotNull { it.raw }.take(5)
            val firstTemperatures = measurements.mapNotNull { it.temperature }.take(5)

            // Throws IllegalArgumentException when fewer than five of either value are present.
            require(firstRaw.size == 5 && firstTemperatures.size == 5) {
                "Not enough measurements to evaluate"
            }

            for (i in 0..4) {
                val measuredDens = firstRaw[i].normalize()
                val temperature = firstTemperatures[i].normalize()
                val theoreticalDens = Density.densityOfWaterAtTemperature(temperature).normalize()

                // Exact equality after normalizing; the first mismatch logs and returns false.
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
