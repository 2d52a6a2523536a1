/*
 * Holds the immutable UI state of a connected device's settings page. It carries the device, the
 * name being typed, and show or running flags for name change, zero adjustment, factory reset,
 * diagnosis and the firmware check. Since it is a data class of vals, a change always means a new
 * copy. The no-argument constructor gives the starting state.
 */
package app.connecteddevice

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRef1AdjustmentError

/**
 * Callers of the primary constructor must supply every field except showChangeNameFailedAlert,
 * which alone defaults to false. Data class equality compares all fields, so two states holding
 * the same values are equal.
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
) : LedIntensityStateData {
    /** The page's state before its device is loaded: no device, no alert, nothing running. */
    constructor() : this(
        connectedDevice = null, showChangeNameAlert = false, deviceNameInput = "", showStartZeroAdjustmentAlert = false,
        showZeroAdjustmentSuccessAlert = false, showZeroAdjustmentFailedAlert = false, smartRef1AdjustmentError = null,
        isRunningZeroAdjustment = false, showFactoryResetStartAlert = false, showFactoryResetSuccessAlert = false,
        showFactoryResetFailedAlert = false, isRunningFactoryReset = false, isRunningDiagnosis = false,
        showDeviceDiagnosisStartAlert = false, showDeviceDiagnosisSuccessAlert = false,
        showDeviceDiagnosisContactSupportAlert = false, showDeviceDiagnosisAdjustmentNecessaryAlert = false,
        isCheckingFirmwareUpdate = false,
    )

    /** The diagnosis found the device sound (the page's name for the success alert). */
    val showDeviceDiagnosisCompleteAlert: Boolean get() = showDeviceDiagnosisSuccessAlert

    /** Nothing in this program marks the device unavailable. */
    val showDeviceUnavailableAlert: Boolean get() = false
}
