/*
 * Holds the firmware update dialog's state rules and its alert dialogs. Events go through
 * FirmwareUpdateReducer, which returns a copy of UpdateState with one field changed per event. The
 * composables below read that state: UpdateStatus shows the download spinner, and each alert
 * renders only while its show flag is true. The failure alerts' close buttons call close on the
 * view model, which sends the DeviceDisconnected effect, while the success dialog reports true to
 * its caller instead. The view model extensions give the update run, the battery threshold and
 * logging the names the view model uses.
 */
package app.firmwareupdate

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.constants.Dimens
import app.data.dao.LogRepository
import app.state2.Event
import app.ui.loading.LoadingOverlay
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.launch
import typography.Fonts
import typography.TextSize

// The firmware update dialog's parts that the tree has only as Composer-passing lowered classes
// (FirmwareUpdateComposables and its alert bodies, CloseButton*Content, UpdateStatusContent,
// ViewModelActionCallback) or under other names (the reducer in ChartBridge, DeleteCredentials,
// the view model's UpdateViewModel members).

/** The events' base as UpdateDeviceAction names it. */
typealias DeleteCredentials = UpdateDialogEvent

/** The screen's start state: no device, nothing shown. */
fun UpdateState() = UpdateState(null, false, false, false, false, false, false, false, null, false, false)

/** The check found no newer firmware (an HTTP 404): a snackbar, then the dialog closes. */
object NoFirmwareUpdateAvailable : UpdateEvent()

/** The screen's state after each event (ChartBridge's reducer of the update events). */
object FirmwareUpdateReducer : (UpdateState, Event) -> UpdateState {
    // Events not listed here fall through and return the same state object. The
    // firmware-available, battery-low and update-failed events only ever set their flag to true,
    // so this reducer never clears them. The other events copy the event's own value; for example,
    // UpdateIsDownloading(false) turns the spinner off.
    override fun invoke(state: UpdateState, event: Event): UpdateState = when (event) {
        is UpdateDeviceAction -> state.copy(bluetoothDevice = event.device)
        is UpdateIsDownloading -> state.copy(isDownloading = event.isDownloading)
        is UpdateIsUpdating -> state.copy(isUpdating = event.isUpdating)
        is UpdateIsReconnecting -> state.copy(isReconnecting = event.isReconnecting)
        is UpdateProgressPercent -> state.copy(progressPercent = event.percent)
        is UpdateIsFirmwareAvailable -> state.copy(isFirmwareAvailable = true)
        is UpdateShowBatteryLowAlert -> state.copy(showBatteryLowAlert = true)
        is UpdateShowDownloadFailedAlert -> state.copy(showDownloadFailedAlert = event.show)
        is ShowUpdateFailedAlert -> state.copy(showUpdateFailedAlert = true)
        is UpdateShowSuccess -> state.copy(showUpdateSuccess = event.show)
        else -> state
    }
}

/** The device's battery level as the view model reads it. */
val BaseBluetoothDevice.batteryLevelState get() = batteryLevel

/**
 * The device type's minimum battery for an update, under the name the view model calls.
 */
fun DeviceType.getMinRequiredBatteryForUpdate() = minRequiredBatteryForUpdate

/** The log call with the names the view model uses. */
fun LogRepository.log(message: String, level: LogLevel, tag: String, deviceType: DeviceType?) = log(message, level, tag, deviceType)

/** The start button: runs the update in the view model's scope (ViewModelActionCallback kind 3). */
fun FirmwareUpdateViewModel.launchFirmwareUpdate() {
    // Runs in viewModelScope, so the update keeps going when the dialog's composition goes away
    // and stops only when the view model is cleared.
    viewModelScope.launch { runFirmwareUpdate() }
}

/** Closes the dialog without a result (the close buttons of the low-battery, download-failed and update-failed alerts). */
fun FirmwareUpdateViewModel.close() = sendEffect(DeviceDisconnected.INSTANCE)

/**
 * Wraps the shared loading overlay under the progress dialog name its callers use.
 */
object ProgressDialogs {
    @Composable
    fun ProgressDialog(text: String) = LoadingOverlay(text)
}

/** The start button's content: its label and, while downloading, a small progress indicator. */
@Composable
fun UpdateStatus(state: State<UpdateState>) {
    Text(stringResource(R.string.start_update), fontSize = TextSize.button.size.sp, fontFamily = Fonts.fontFamily)
    if (state.value.isDownloading) {
        // Sized 16 dp with a 2 dp stroke in the button's text colour so it sits beside the label
        // inside the button.
        CircularProgressIndicator(
            Modifier.padding(start = Dimens.horizontalPadding).size(16.dp),
            color = colorResource(R.color.fontPrimaryRoundButton),
            strokeWidth = 2.dp,
        )
    }
}

@Composable
private fun UpdateAlert(show: Boolean, title: String, message: String, onClose: () -> Unit) {
    // Nothing is composed while the flag is false, so the alert appears and goes away with its
    // flag.
    if (!show) return
    // The empty onDismissRequest means a tap outside or the back key leaves the alert open; only
    // the close button ends it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClose) { Text(stringResource(R.string.general_close)) } },
        title = { Text(title) },
        text = { Text(message) },
        containerColor = colorResource(R.color.backgroundScreen),
    )
}

/** The battery is below what the device type needs for an update. */
@Composable
fun BatteryLowAlert(show: Boolean, viewModel: FirmwareUpdateViewModel) = UpdateAlert(
    show, stringResource(R.string.update_not_possible), stringResource(R.string.update_not_possible_low_battery_message),
) { viewModel.close() }

/**
 * Shown after the firmware download fails; closing ends the dialog through the view model, like
 * the low-battery alert.
 */
@Composable
fun DownloadFailedDialog(show: Boolean, viewModel: FirmwareUpdateViewModel) = UpdateAlert(
    show, stringResource(R.string.update_download_failed_alert_title), stringResource(R.string.update_download_failed_alert_msg),
) { viewModel.close() }

/**
 * The message string takes the generic device name as its format argument.
 */
@Composable
fun UpdateFailedDialog(show: Boolean, viewModel: FirmwareUpdateViewModel) = UpdateAlert(
    show, stringResource(R.string.update_failed_alert_title), stringResource(R.string.update_failed_alert_msg, stringResource(R.string.device)),
) { viewModel.close() }

/**
 * Unlike the failure alerts, this one reports to the caller, passing true, instead of sending an
 * effect through the view model.
 */
@Composable
fun UpdateSuccessDialog(show: Boolean, onClose: (Boolean) -> Unit) = UpdateAlert(
    show, stringResource(R.string.update_successful_alert_title),
    stringResource(R.string.update_successful_alert_msg, stringResource(R.string.device)),
) { onClose(true) }
