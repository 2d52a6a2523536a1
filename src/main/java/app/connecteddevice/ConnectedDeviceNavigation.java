/*
 * Performs one navigation step from a ConnectedDeviceFragment, chosen by an integer id fixed at
 * construction. Ids 0 to 2 open another destination with a bundle holding the device address from
 * the fragment's lazily loaded arguments. Id 3 pops back to the device management destination
 * unless the firmware update dialog is on top. Any other id navigates with an action that carries
 * no arguments.
 */
package app.connecteddevice;

import android.os.Bundle;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment;

public final class ConnectedDeviceNavigation implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Ids 0, 1 and 2 choose the destination that receives the device address, and 3 pops back. Any
     * other value, for example 4, takes the default branch.
     */
    public final int actionId;
    public final ConnectedDeviceFragment fragment;

    public ConnectedDeviceNavigation(ConnectedDeviceFragment connectedDeviceFragment, int i) {
        this.actionId = i;
        this.fragment = connectedDeviceFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ConnectedDeviceFragment connectedDeviceFragment = this.fragment;
        switch (this.actionId) {
            case 0: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                androidx.navigation.NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment);
                // deviceArgsLazy.getValue() loads the fragment's arguments on first use. Only the
                // address is copied into a fresh Bundle for the target.
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.navigate(R.id.action_connectedDeviceFragment_to_changeLedFragment, bundle, null);
                return unit;
            }
            case 1: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                androidx.navigation.NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment);
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.navigate(R.id.action_connectedDeviceFragment_to_changeDrareFenFragment, bundle, null);
                return unit;
            }
            case 2: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                androidx.navigation.NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment);
                String deviceAddress = ((ConnectedDeviceFragmentArgs) connectedDeviceFragment.deviceArgsLazy.getValue()).deviceAddress;
                Bundle bundle = new Bundle();
                bundle.putString("deviceAddress", deviceAddress);
                navController.navigate(R.id.action_connectedDeviceFragment_to_deviceInformationFragment, bundle, null);
                return unit;
            }
            case 3: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                androidx.navigation.NavBackStackEntry currentBackStackEntry = androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment).getCurrentBackStackEntry();
                // Pops when there is no current entry or when the top entry is not the firmware
                // update dialog, so an open dialog keeps the user where they are. Passing false to
                // popBackStack leaves manageDevicesFragment itself on the stack.
                if (currentBackStackEntry == null || currentBackStackEntry.getDestination().getId() != R.id.firmwareUpdateDialog) {
                    androidx.navigation.NavController backStack = androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment);
                    backStack.popBackStack(R.id.manageDevicesFragment, false);
                }
                return unit;
            }
            default: {
                int defaultValue = ConnectedDeviceFragment.defaultValue;
                // ActionOnlyNavDirections carries only the action id, so this branch sends no
                // device address.
                androidx.navigation.fragment.FragmentKt.findNavController(connectedDeviceFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_easydens1SettingsFragment_to_legacyConnectionFragment));
                return unit;
            }
        }
    }
}
