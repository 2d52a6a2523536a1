/*
 * Adds the rows of the connected-device settings list to a lazy list. The rows are the picture,
 * name, battery, optional LED and DrareFen rows, information, update, device-specific rows, reset,
 * a rounded button and forget. Which rows appear depends on the device's group and type, and on
 * whether its info and bootloader states hold values. Most clicks build an ActionWrapper around
 * the view model with a fixed number and invoke it at once. A few clicks call the given callbacks
 * or view model methods directly.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.connecteddevice.ActionWrapper
import app.connecteddevice.ConnectedDeviceViewModel
import app.connecteddevice.DeviceSettingsState
import app.constants.Dimens
import app.ui.devicesettings.ActionButton
import app.ui.devicesettings.BatteryStatus
import app.ui.devicesettings.DeviceInformation
import app.ui.devicesettings.DeviceSection
import app.ui.devicesettings.DrareFenSetting
import app.ui.devicesettings.ForgetDeviceButton
import app.ui.devicesettings.LedSetting
import app.ui.devicesettings.RoundedButton
import app.ui.devicesettings.SettingRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import typography.TextAppearance

/**
 * The rows of the connected-device page (the plain form of app/connecteddevice's Composer-passing
 * item lambdas: DeviceItemContent, ItemContent, DeviceDiagnosisItem, ZeroAdjustmentItem,
 * LegacyConnectionItem, ResetDeviceItemLambda, UpdateItemLambda, SettingsItemLambda). Each click is
 * the view model's action of ActionWrapper.
 */
fun LazyListScope.deviceSettingsItems(
    device: BaseBluetoothDevice,
    viewModel: ConnectedDeviceViewModel,
    onChangeLedClicked: () -> Unit,
    onChangeDrareFenClicked: () -> Unit,
    onDeviceInformationClicked: () -> Unit,
    onLegacyConnectionClicked: () -> Unit,
    state: State<DeviceSettingsState>,
) {
    // Null when the device has no type, which hides the picture and the diagnosis and
    // zero-adjustment rows.
    val group = device.deviceType?.deviceGroup
    group?.imageResId?.let { image -> item { DeviceSection(image) } }
    // With empty input and a null device name, the line shows empty text.
    item {
        // The name the user gave the device (stored by its serial number), else its own name.
        Text(
            state.value.deviceNameInput.ifEmpty { device.deviceName.orEmpty() },
            Modifier.fillMaxWidth().padding(vertical = Dimens.verticalPadding),
            style = TextAppearance().toTextStyle(),
        )
        // The wrapper is built on each click and invoked at once; the other numbered actions below
        // follow the same pattern.
        ActionButton { ActionWrapper(viewModel, 25).invoke() }
    }
    item { BatteryStatus(true, device.batteryLevel.value) }
    // Each of these two rows is added only while its state holds a value, and that value's title
    // resource labels the row.
    device.deviceInfoState.value?.let { led -> item { LedSetting(onChangeLedClicked, led.layoutFormTitleResId) } }
    device.bootloaderState.value?.let { drareFen -> item { DrareFenSetting(onChangeDrareFenClicked, drareFen.layoutFormTitleResId) } }
    item { DeviceInformation(onDeviceInformationClicked) }
    item {
        // Disabled while a firmware check runs, so the check cannot be started twice from here.
        SettingRow(
            stringResource(R.string.update),
            { ActionWrapper(viewModel, 22).invoke() },
            enabled = !state.value.isCheckingFirmwareUpdate,
        )
    }
    // Diagnosis is offered only to the easydens group, zero adjustment to both easydens and
    // smartref.
    if (group == DeviceGroup.easydens) {
        item { SettingRow(stringResource(R.string.device_diagnosis), { ActionWrapper(viewModel, 26).invoke() }) }
    }
    if (group == DeviceGroup.easydens || group == DeviceGroup.smartref) {
        item { SettingRow(stringResource(R.string.zero_adjustment), { ActionWrapper(viewModel, 27).invoke() }) }
    }
    // Matched on the exact device type, not on the group.
    if (device.deviceType == DeviceType.ED1) {
        item { SettingRow(stringResource(R.string.legacy_connection), onLegacyConnectionClicked) }
    }
    item { SettingRow(stringResource(R.string.reset_device), { ActionWrapper(viewModel, 21).invoke() }) }
    item { RoundedButton { ActionWrapper(viewModel, 23).invoke() } }
    // A SmartBace gets four more rows (DeviceItemContent 1 to 4; the flavour built here has no SmartBace).
    if (device.deviceType == DeviceType.SMARTBACE) {
        // These rows call view model methods directly and use fixed English titles instead of
        // string resources.
        item { SettingRow("Measurement", { viewModel.readMeasurement() }) }
        item { SettingRow("Send Calibration", { viewModel.sendCalibration() }) }
        item { SettingRow("Read Calibration", { viewModel.readCalibration() }) }
        item { SettingRow("Read InstrumentId", { viewModel.readInstrumentId() }) }
    }
    // Forget sits last, padded away from the rows above.
    item { TextButton({ ActionWrapper(viewModel, 24).invoke() }, Modifier.padding(top = Dimens.padding)) { ForgetDeviceButton() } }
}
