package app.connecteddevice

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRef1AdjustmentError

/**
 * Screen state for the connected-device settings page; each flag drives one alert or progress
 * indicator. Only showChangeNameFailedAlert has a default, so every other field must be given when
 * the state is built.
 */
data class DeviceSettingsState(
    val connectedDevice: BaseBluetoothDevice?,
    val showChangeNameAlert: Boolean,
    val deviceNameInput: String,
    val showChangeNameFailedAlert: Boolean = false,
    val showStartZeroAdjustmentAlert: Boolean,
    val showZeroAdjustmentSuccessAlert: Boolean,
    val showZeroAdjustmentFailedAlert: Boolean,
    val smartRef1AdjustmentError: SmartRef1AdjustmentError?,
    val isRunningZeroAdjustment: Boolean,
    val showFactoryResetStartAlert: Boolean,
    val showFactoryResetSuccessAlert: Boolean,
    val showFactoryResetFailedAlert: Boolean,
    val isRunningFactoryReset: Boolean,
    val isRunningDiagnosis: Boolean,
    val showDeviceDiagnosisStartAlert: Boolean,
    val showDeviceDiagnosisSuccessAlert: Boolean,
    val showDeviceDiagnosisContactSupportAlert: Boolean,
    val showDeviceDiagnosisAdjustmentNecessaryAlert: Boolean,
    val isCheckingFirmwareUpdate: Boolean,
) : LedIntensityStateData
