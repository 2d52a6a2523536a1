/*
 * Shows the device-adjustment screen body: a centered loading indicator while no device is known,
 * otherwise a lazy list of device settings rows, followed by a run of dialogs and loading
 * overlays. Each dialog or overlay is composed only while its flag in adjustmentState.value is
 * true. Every button and dismiss callback forwards to a ConnectedDeviceViewModel method, so the
 * view model changes the flags and this code only reads them. The flags are checked one after
 * another rather than as exclusive branches, so several dialogs or overlays can be composed at the
 * same time.
 */
package app.connecteddevice

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.DeviceNameDialog
import app.diagnosis.CloseDialog
import app.diagnosis.DismissDialog
import app.diagnosis.ExitDialog
import app.diagnosis.StartDialog
import app.ui.diagnosis.SuccessDialog
import app.ui.dialogs.ConfirmationDialog
import app.ui.dialogs.DeviceUnavailableDialog
import app.ui.dialogs.ErrorDialog
import app.ui.dialogs.StartConfirmationDialog
import app.ui.layout.contentPaddingOf
import app.ui.loading.LoadingOverlay
import app.ui.reset.ResetAlert
import app.ui.reset.ResetFailedAlert
import app.ui.reset.ResetSuccessAlert
import app.ui.settings.deviceSettingsItems
import app.ui.widgets.LoadingIndicatorSection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.error.SmartRefErrorCodes

/**
 * Runs inside an AnimatedContent receiver with the device currently targeted; the dialogs read
 * adjustmentState rather than device, so they do not depend on which animated device value is
 * being drawn.
 */
@Composable
fun AnimatedContentScope.AdjustmentContent(
    device: BaseBluetoothDevice?,
    paddingValues: PaddingValues,
    viewModel: ConnectedDeviceViewModel,
    onChangeLedClicked: () -> Unit,
    onChangeDrareFenClicked: () -> Unit,
    onDeviceInformationClicked: () -> Unit,
    onLegacyConnectionClicked: () -> Unit,
    adjustmentState: State<DeviceSettingsState>
) {
    // The dialog checks below sit outside this if/else, so alerts can still appear while the
    // device is null and only the loading indicator is shown.
    if (device == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicatorSection()
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPaddingOf(paddingValues, LocalLayoutDirection.current),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            deviceSettingsItems(
                device,
                viewModel,
                onChangeLedClicked,
                onChangeDrareFenClicked,
                onDeviceInformationClicked,
                onLegacyConnectionClicked,
                adjustmentState
            )
        }
    }

    if (adjustmentState.value.showChangeNameAlert) {
        // The text field shows deviceNameInput from state, and each edit goes back through
        // updateDeviceNameInput, so the typed text is held by the view model.
        DeviceNameDialog(
            { viewModel.dismissChangeNameAlert() },
            adjustmentState.value.deviceNameInput,
            { viewModel.updateDeviceNameInput(it) },
            { viewModel.confirmDeviceName() }
        )
    }
    // Zero adjustment and diagnosis use the same overlay text; if both flags are true, two
    // overlays are composed.
    if (adjustmentState.value.isRunningZeroAdjustment) {
        LoadingOverlay(stringResource(R.string.analyzing_your_device))
    }
    if (adjustmentState.value.showZeroAdjustmentSuccessAlert) {
        SuccessDialog(
            { viewModel.confirmZeroAdjustmentSuccess() },
            { viewModel.dismissZeroAdjustmentSuccessAlert() }
        )
    }
    if (adjustmentState.value.showDeviceDiagnosisCompleteAlert) {
        ExitDialog({ viewModel.dismissDeviceDiagnosisCompleteAlert() })
    }
    if (adjustmentState.value.showDeviceDiagnosisAdjustmentNecessaryAlert) {
        // When diagnosis finds an adjustment is needed, the confirm action starts a remote reset
        // and the other action closes the diagnosis dialog.
        CloseDialog(
            { viewModel.startRemoteReset() },
            { viewModel.closeDeviceDiagnosisDialog() }
        )
    }
    if (adjustmentState.value.showDeviceDiagnosisStartAlert) {
        StartDialog({ viewModel.dismissDeviceDiagnosisStartAlert() }, { viewModel.startDeviceDiagnosis() })
    }
    if (adjustmentState.value.isRunningDiagnosis) {
        LoadingOverlay(stringResource(R.string.analyzing_your_device))
    }
    if (adjustmentState.value.showDeviceDiagnosisContactSupportAlert) {
        DismissDialog({ viewModel.dismissDeviceDiagnosisDialog() })
    }

    // The start message depends on the connected device group; other groups get no message.
    val deviceGroup = adjustmentState.value.connectedDevice?.deviceType?.deviceGroup
    // For example, a smartref device gets the smartref text; any other group, or a missing
    // connected device, yields null.
    val startAlertMessage: String? = when (deviceGroup) {
        DeviceGroup.easydens -> stringResource(R.string.adjustment_start_alert_message_easydens)
        DeviceGroup.smartref -> stringResource(R.string.adjustment_start_alert_message_smartref)
        else -> null
    }

    // Without a message the start alert is not shown at all, even when its flag is true.
    if (adjustmentState.value.showStartZeroAdjustmentAlert && startAlertMessage != null) {
        StartConfirmationDialog(
            startAlertMessage,
            onStartClicked = { viewModel.startZeroAdjustment() },
            onDismissRequest = { viewModel.dismissStartZeroAdjustmentAlert() }
        )
    }
    if (adjustmentState.value.isCheckingFirmwareUpdate) {
        LoadingOverlay(stringResource(R.string.adjustment_locked_loading))
    }
    if (adjustmentState.value.showDeviceUnavailableAlert) {
        val localizedName = adjustmentState.value.connectedDevice?.deviceType?.deviceGroup
            ?.localizedName(LocalContext.current)
        // Falls back to the generic device string when there is no connected device or no group.
        val name = localizedName ?: stringResource(R.string.device)
        DeviceUnavailableDialog(name, { viewModel.dismissDeviceUnavailableAlert() })
    }
    // The failure dialog reuses the start message as its text, so it is also hidden for groups
    // without one.
    if (adjustmentState.value.showZeroAdjustmentFailedAlert && startAlertMessage != null) {
        ErrorDialog(
            startAlertMessage,
            onRetryClicked = { viewModel.retryZeroAdjustment() },
            onDismissRequest = { viewModel.dismissZeroAdjustmentFailedAlert() }
        )
    }

    val error: SmartRefErrorCodes.ZeroAdjustment? = adjustmentState.value.smartRef1AdjustmentError?.error
    if (error != null) {
        // The prism-cleaning warning gets a confirmation dialog that can move the prism servo or
        // mark the prism as cleaned; any other error code shows its own message with confirm and
        // dismiss.
        if (error == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment) {
            ConfirmationDialog(
                { viewModel.openClosePrismServo() },
                { viewModel.markPrismCleaned() }
            )
        } else {
            ErrorDialog(
                error.message,
                { viewModel.confirmAdjustmentError() },
                { viewModel.dismissAdjustmentError() }
            )
        }
    }
    if (adjustmentState.value.isRunningFactoryReset) {
        LoadingOverlay(stringResource(R.string.loading_view_text))
    }
    // Factory reset goes through a start alert, a loading overlay while it runs, and then a
    // success or failure alert.
    if (adjustmentState.value.showFactoryResetStartAlert) {
        ResetAlert(
            { viewModel.startFactoryReset() },
            { viewModel.dismissFactoryResetStartAlert() }
        )
    }
    if (adjustmentState.value.showFactoryResetSuccessAlert) {
        ResetSuccessAlert({ viewModel.dismissFactoryResetSuccessAlert() })
    }

    if (adjustmentState.value.showFactoryResetFailedAlert) {
        // This alert uses the group's title, while the unavailable alert above uses localizedName;
        // both fall back to the generic device string.
        val title = adjustmentState.value.connectedDevice?.deviceType?.deviceGroup
            ?.title(LocalContext.current)
        val name = title ?: stringResource(R.string.device)
        ResetFailedAlert(name, { viewModel.dismissFactoryResetFailedAlert() })
    }
}
