/*
 * Maps an integer action id to one action on a ConnectedDeviceViewModel, so a single Function0
 * type can serve every callback of the connected device screen. Most ids send one
 * DeviceSettingsUpdate that shows or hides an alert. A few hide one alert and then show another.
 * Others hand the view model to ConnectedDeviceJobs for factory reset, renaming, diagnosis,
 * firmware check, disconnect or forget. The id is fixed at construction, so an instance always
 * runs the same branch.
 */
package app.connecteddevice;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;

public final class ActionWrapper implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke. Ids 0 to 26 have their own case, and any other value falls to
     * the default.
     */
    public final int actionId;
    public final ConnectedDeviceViewModel viewModel;

    public ActionWrapper(ConnectedDeviceViewModel connectedDeviceViewModel, int i) {
        this.actionId = i;
        this.viewModel = connectedDeviceViewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so callers get nothing back beyond the effects on
        // the view model.
        switch (this.actionId) {
            case 0:
                this.viewModel.sendEvent(new UpdateShowFactoryResetStartAlert(false));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.sendEvent(new UpdateShowChangeNameAlert(false));
                return kotlin.Unit.INSTANCE;
            case 2: {
                ConnectedDeviceViewModel viewModel = this.viewModel;
                ConnectedDeviceJobs.factoryReset(viewModel);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                this.viewModel.sendEvent(new UpdateShowFactoryResetSuccessAlert(false));
                return kotlin.Unit.INSTANCE;
            case 4:
                this.viewModel.sendEvent(new UpdateShowFactoryResetFailedAlert(false));
                return kotlin.Unit.INSTANCE;
            // Closes the rename dialog first. Then, if a device is connected and its serial number
            // bytes are available, it saves the name decoded from those bytes as UTF-8. With no
            // device or no bytes, only the dialog is closed.
            case 5: {
                ConnectedDeviceViewModel viewModel2 = this.viewModel;
                viewModel2.sendEvent(new UpdateShowChangeNameAlert(false));
                BaseBluetoothDevice device = viewModel2.getState().getValue().getConnectedDevice();
                if (device != null) {
                    byte[] serialNumberBytes = ConnectedDeviceJobs.serialNumberBytes(device);
                    if (serialNumberBytes != null) {
                        ConnectedDeviceJobs.saveName(viewModel2, new String(serialNumberBytes, kotlin.text.Charsets.UTF_8));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(false));
                return kotlin.Unit.INSTANCE;
            // Hides the diagnosis confirmation, then starts diagnosis on the connected device
            // taken from the current state. If the state holds no device, nothing runs after the
            // hide.
            case 7: {
                ConnectedDeviceViewModel viewModel3 = this.viewModel;
                viewModel3.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(false));
                BaseBluetoothDevice device2 = viewModel3.getState().getValue().getConnectedDevice();
                if (device2 != null) {
                    ConnectedDeviceJobs.diagnose(viewModel3, device2);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisSuccessAlert(false));
                return kotlin.Unit.INSTANCE;
            case 9:
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(false));
                return kotlin.Unit.INSTANCE;
            case 10:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(false));
                return kotlin.Unit.INSTANCE;
            // Hides the adjustment-needed dialog and then opens the zero adjustment start dialog,
            // so one dialog directly replaces the other.
            case 11:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(false));
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return kotlin.Unit.INSTANCE;
            case 12:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisContactSupportAlert(false));
                return kotlin.Unit.INSTANCE;
            case 13:
                // Passes false to requestStartAdjustment, whereas case 18 passes true after
                // clearing the SmartRef1 error.
                this.viewModel.requestStartAdjustment(false);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentSuccessAlert(false));
                return kotlin.Unit.INSTANCE;
            case 15:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentFailedAlert(false));
                return kotlin.Unit.INSTANCE;
            case 16:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentFailedAlert(false));
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return kotlin.Unit.INSTANCE;
            case 17:
                // Cases 17 to 20 all begin by sending the SmartRef1 error update with null. Case
                // 18 then requests the adjustment, and case 20 reopens the zero adjustment start
                // dialog.
                this.viewModel.sendEvent(new UpdateShowSmartRef1AdjustmentError(null));
                return kotlin.Unit.INSTANCE;
            case 18:
                this.viewModel.sendEvent(new UpdateShowSmartRef1AdjustmentError(null));
                this.viewModel.requestStartAdjustment(true);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.viewModel.sendEvent(new UpdateShowSmartRef1AdjustmentError(null));
                return kotlin.Unit.INSTANCE;
            case 20:
                this.viewModel.sendEvent(new UpdateShowSmartRef1AdjustmentError(null));
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return kotlin.Unit.INSTANCE;
            case 21:
                // Ids 21, 25 and 26 open dialogs by sending true, the counterparts of the hiding
                // cases 0, 1 and 6.
                this.viewModel.sendEvent(new UpdateShowFactoryResetStartAlert(true));
                return kotlin.Unit.INSTANCE;
            case 22: {
                ConnectedDeviceViewModel viewModel4 = this.viewModel;
                // Cases 22 to 24 pass the view model straight to a ConnectedDeviceJobs call and
                // change no dialog.
                ConnectedDeviceJobs.checkFirmware(viewModel4);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                ConnectedDeviceViewModel viewModel5 = this.viewModel;
                ConnectedDeviceJobs.disconnect(viewModel5);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                ConnectedDeviceViewModel viewModel6 = this.viewModel;
                ConnectedDeviceJobs.forget(viewModel6);
                return kotlin.Unit.INSTANCE;
            }
            case 25:
                this.viewModel.sendEvent(new UpdateShowChangeNameAlert(true));
                return kotlin.Unit.INSTANCE;
            case 26:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(true));
                return kotlin.Unit.INSTANCE;
            default:
                // Any id outside 0 to 26, for example 27 or -1, shows the zero adjustment start
                // dialog.
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return kotlin.Unit.INSTANCE;
        }
    }
}
