package app.connecteddevice;

import androidx.lifecycle.u0_2;

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice;

/**
 * Maps a fixed action id to one view model reaction; each id selects one branch of the switch in
 * invoke.
 */
public final class ActionWrapper implements Ub.a_2 {
    public final int actionId;
    public final ConnectedDeviceViewModel viewModel;

    public ActionWrapper(ConnectedDeviceViewModel connectedDeviceViewModel, int i) {
        this.actionId = i;
        this.viewModel = connectedDeviceViewModel;
    }

    @Override
    public final Object invoke() {
        // Any id not listed below, including negative ones, falls to the default branch, which
        // shows the start-zero-adjustment alert.
        switch (this.actionId) {
            case 0:
                this.viewModel.sendEvent(new UpdateShowFactoryResetStartAlert(false));
                return Hb.B_2.a;
            case 1:
                this.viewModel.sendEvent(new UpdateShowChangeNameAlert(false));
                return Hb.B_2.a;
            case 2: {
                ConnectedDeviceViewModel viewModel = this.viewModel;
                // The disconnect runs as a coroutine in the view model's scope, so it ends if that
                // scope is cleared.
                md.F_2.B(u0_2.i(viewModel), null, null, new DeviceDisconnectCoroutine(viewModel, null), 3);
                return Hb.B_2.a;
            }
            case 3:
                this.viewModel.sendEvent(new UpdateShowFactoryResetSuccessAlert(false));
                return Hb.B_2.a;
            case 4:
                this.viewModel.sendEvent(new UpdateShowFactoryResetFailedAlert(false));
                return Hb.B_2.a;
            case 5: {
                ConnectedDeviceViewModel viewModel2 = this.viewModel;
                // The change-name alert is hidden first; the save runs only when a device exists
                // and its serial number bytes are non-null.
                viewModel2.sendEvent(new UpdateShowChangeNameAlert(false));
                BaseBluetoothDevice device = ((DeviceSettingsState) viewModel2.getState().getValue()).connectedDevice;
                if (device != null) {
                    byte[] serialNumberBytes = device.serialNumberBytes;
                    if (serialNumberBytes != null) {
                        // The name saved is the device's serial number bytes decoded to a String
                        // with the charset given here.
                        md.F_2.B(u0_2.i(viewModel2), null, null, new SaveDeviceNameEffect(viewModel2, new String(serialNumberBytes, kotlin.text.a_2.a), null), 3);
                    }
                }
                return Hb.B_2.a;
            }
            case 6:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(false));
                return Hb.B_2.a;
            case 7: {
                ConnectedDeviceViewModel viewModel3 = this.viewModel;
                // The diagnosis alert is hidden even when no device is connected; the session
                // coroutine starts only when one is.
                viewModel3.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(false));
                BaseBluetoothDevice device2 = ((DeviceSettingsState) viewModel3.getState().getValue()).connectedDevice;
                if (device2 != null) {
                    md.F_2.B(u0_2.i(viewModel3), null, null, new ConnectedDeviceSessionCoroutine(viewModel3, device2, null), 3);
                }
                return Hb.B_2.a;
            }
            case 8:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisSuccessAlert(false));
                return Hb.B_2.a;
            case 9:
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(false));
                return Hb.B_2.a;
            case 10:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(false));
                return Hb.B_2.a;
            case 11:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(false));
                // Swaps one dialog for another: the adjustment-necessary alert closes before the
                // start-zero-adjustment alert opens.
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return Hb.B_2.a;
            case 12:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisContactSupportAlert(false));
                return Hb.B_2.a;
            case 13:
                this.viewModel.requestStartAdjustment(false);
                return Hb.B_2.a;
            case 14:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentSuccessAlert(false));
                return Hb.B_2.a;
            case 15:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentFailedAlert(false));
                return Hb.B_2.a;
            case 16:
                this.viewModel.sendEvent(new UpdateShowZeroAdjustmentFailedAlert(false));
                // After a failed zero adjustment this closes the failure alert and shows the start
                // alert again for a retry.
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return Hb.B_2.a;
            case 17:
                this.viewModel.sendEvent(new UpdateShowAdjustmentErrorEvent((String) null));
                return Hb.B_2.a;
            case 18:
                this.viewModel.sendEvent(new UpdateShowAdjustmentErrorEvent((String) null));
                // The error is cleared before adjustment is requested again with true, so the new
                // attempt does not begin with the previous error still set.
                this.viewModel.requestStartAdjustment(true);
                return Hb.B_2.a;
            case 19:
                this.viewModel.sendEvent(new UpdateShowAdjustmentErrorEvent((String) null));
                return Hb.B_2.a;
            case 20:
                this.viewModel.sendEvent(new UpdateShowAdjustmentErrorEvent((String) null));
                // Clears the adjustment error, then reopens the start alert so the user can try
                // again.
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return Hb.B_2.a;
            case 21:
                this.viewModel.sendEvent(new UpdateShowFactoryResetStartAlert(true));
                return Hb.B_2.a;
            case 22: {
                ConnectedDeviceViewModel viewModel4 = this.viewModel;
                md.F_2.B(u0_2.i(viewModel4), null, null, new FirmwareUpdateCheck(viewModel4, null), 3);
                return Hb.B_2.a;
            }
            case 23: {
                ConnectedDeviceViewModel viewModel5 = this.viewModel;
                md.F_2.B(u0_2.i(viewModel5), null, null, new DeviceRefresh(viewModel5, null), 3);
                return Hb.B_2.a;
            }
            case 24: {
                ConnectedDeviceViewModel viewModel6 = this.viewModel;
                md.F_2.B(u0_2.i(viewModel6), null, null, new DeviceRefreshSequence(viewModel6, null), 3);
                return Hb.B_2.a;
            }
            case 25:
                this.viewModel.sendEvent(new UpdateShowChangeNameAlert(true));
                return Hb.B_2.a;
            case 26:
                this.viewModel.sendEvent(new UpdateShowDeviceDiagnosisStartAlert(true));
                return Hb.B_2.a;
            default:
                this.viewModel.sendEvent(new UpdateShowStartZeroAdjustmentAlert(true));
                return Hb.B_2.a;
        }
    }
}
