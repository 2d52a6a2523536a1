/*
 * Holds one immutable snapshot of the firmware update screen: the connected device, availability,
 * progress and the alert flags. A null device or null progressPercent means the screen shows
 * generic text or no progress dialog.
 */
package app.firmwareupdate

import app.state2.LedIntensityStateData
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

data class UpdateState(
    val bluetoothDevice: BaseBluetoothDevice?,
    val isFirmwareAvailable: Boolean,
    val showDownloadFailedAlert: Boolean,
    val showUpdateFailedAlert: Boolean,
    val showBatteryLowAlert: Boolean,
    val isDownloading: Boolean,
    val isUpdating: Boolean,
    val isAppVersionToLow: Boolean,
    val progressPercent: Int?,
    val showUpdateSuccess: Boolean,
    val isReconnecting: Boolean
) : LedIntensityStateData
