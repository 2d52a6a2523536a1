/*
 * Serves as a callback whose behaviour depends on kind: kind 0 ignores the value and sends a
 * SwitchToggled effect, while any other kind treats the value as a device address and opens the
 * firmware update dialog.
 */
package app.connecteddevice

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment

class FirmwareNavigationHandler(
    private val fragment: ConnectedDeviceFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.connectedDeviceViewModel.sendEffect(ConnectedDeviceEffect.SwitchToggled)
            }
            else -> {
                // A value that is not a String throws ClassCastException here.
                val deviceAddress = value as String
                val navController = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("deviceAddress", deviceAddress)
                navController.navigate(R.id.action_connectedDeviceFragment_to_firmwareUpdateDialog, bundle, null)
            }
        }
    }
}
