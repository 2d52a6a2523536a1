/*
 * Stores every argument of one AdjustmentScreenKt.AdjustmentScreen call and repeats that call each
 * time invoke runs. The first invoke argument is passed through as the extra parameter. The view
 * model, state, device data and callbacks are stored once and forwarded unchanged.
 */
package app.connecteddevice;

import androidx.compose.runtime.w0_2;

import c0.u0_2;

import com.jalrezo.masterapp.enums.DeviceGroup;

public final class ConnectedDeviceScreenContent implements Ub.n_2 {
    public final String deviceAddress;
    public final DeviceGroup deviceGroup;
    public final Ub.a_2 onAction;
    public final Ub.a_2 onBack;
    public final Ub.a_2 onDismiss;
    public final Ub.a_2 onNavigate;
    public final Ub.a_2 onShowAlert;
    public final Ub.k_2 onSetValue;
    public final int changed;
    public final u0_2 state;
    public final ConnectedDeviceViewModel viewModel;

    public ConnectedDeviceScreenContent(ConnectedDeviceViewModel viewModel, u0_2 state, String deviceAddress, DeviceGroup deviceGroup, Ub.a_2 onBack, Ub.a_2 onNavigate, Ub.a_2 onShowAlert, Ub.k_2 onSetValue, Ub.a_2 onAction, Ub.a_2 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.deviceAddress = deviceAddress;
        this.deviceGroup = deviceGroup;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onShowAlert = onShowAlert;
        this.onSetValue = onSetValue;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 it = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets only the lowest bit before the flags are passed on: 6 becomes 7, and 7
        // stays 7.
        AdjustmentScreenKt.AdjustmentScreen(this.viewModel, this.state, this.deviceAddress, this.deviceGroup, this.onBack, this.onNavigate, this.onShowAlert, this.onSetValue, this.onAction, this.onDismiss, it, w0_2.updateChangedFlags(this.changed | 1));
        return Hb.B_2.a;
    }
}
