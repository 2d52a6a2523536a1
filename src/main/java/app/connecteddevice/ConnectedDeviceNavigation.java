package app.connecteddevice;

import android.os.Bundle;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment;

/**
 * Runs one navigation step for the fragment; actionId picks the destination and any other id takes
 * the default branch.
 */
public final class ConnectedDeviceNavigation implements Ub.a_2 {
    public final int actionId;
    public final ConnectedDeviceFragment fragment;

    public ConnectedDeviceNavigation(ConnectedDeviceFragment connectedDeviceFragment, int i) {
        this.actionId = i;
        this.fragment = connectedDeviceFragment;
    }

    @Override
    public final Object invoke() {
        Hb.B_2 unit = Hb.B_2.a;
        ConnectedDeviceFragment connectedDeviceFragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                M2.H_2 navController = y.c_2.m(connectedDeviceFragment);
                // Each destination receives the device address taken from the fragment's
                // navigation arguments under the key "deviceAddress".
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.c(R.id.action_connectedDeviceFragment_to_changeLedFragment, bundle, null);
                return unit;
            }
            case 1: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                M2.H_2 navController = y.c_2.m(connectedDeviceFragment);
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.c(R.id.action_connectedDeviceFragment_to_changeDrareFenFragment, bundle, null);
                return unit;
            }
            case 2: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                M2.H_2 navController = y.c_2.m(connectedDeviceFragment);
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.c(R.id.action_connectedDeviceFragment_to_deviceInformationFragment, bundle, null);
                return unit;
            }
            case 3: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                M2.B_2 currentBackStackEntry = y.c_2.m(connectedDeviceFragment).b.i();
                // Nothing happens while the firmware update dialog is the current entry, so this
                // cannot close that dialog.
                if (currentBackStackEntry == null || currentBackStackEntry.b.c != R.id.firmwareUpdateDialog) {
                    Q2.g_2 backStack = y.c_2.m(connectedDeviceFragment).b;
                    // Pops back to the manage devices screen, keeping it on the stack; the
                    // follow-up step runs only if that pop succeeded.
                    if (backStack.p(R.id.manageDevicesFragment, false, false)) {
                        backStack.c();
                    }
                }
                return unit;
            }
            default: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                // Uses a fixed navigation action that carries no arguments and does not pass the
                // device address.
                y.c_2.m(connectedDeviceFragment).d(new M2.a_2(R.id.action_easydens1SettingsFragment_to_legacyConnectionFragment));
                return unit;
            }
        }
    }
}
