/*
 * Turns each one-shot BluetoothAction effect into a UI reaction: a snackbar, a permission request,
 * a system prompt to turn Bluetooth on, or a callback that receives a bootloader's address.
 * ManageDevicesContent collects its effect flow with this collector inside a LaunchedEffect.
 * Because showSnackbar suspends until the message is dismissed, later effects wait behind a
 * visible snackbar.
 */
package app.bluetooth.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.FlowCollector

class BluetoothEffectCollector(val snackbarHostState: SnackbarHostState, val context: Context, val permissionLauncher: ActivityResultLauncher<Array<String>>, val onBootloaderFound: (String) -> Unit, val enableBluetoothLauncher: ActivityResultLauncher<Intent>) : FlowCollector<BluetoothAction> {

    override suspend fun emit(effect: BluetoothAction) {
        if (effect is DeviceNotFound) {
            val msg = context.getString(R.string.could_not_find_device)
            snackbarHostState.showSnackbar(msg)
            return
        }
        if (effect is RequestBluetoothPermissions) {
            val array = effect.permissions.toTypedArray()
            permissionLauncher.launch(array)
            return
        }
        // A connected-device effect needs no UI reaction here and is dropped.
        if (effect is ConnectedDevice) {
            return
        }
        if (effect is Bootloader) {
            onBootloaderFound.invoke(effect.address)
            return
        }
        // Matched by equality, not by a type check.
        if (effect == SettingsFlowAdapter) {
            enableBluetoothLauncher.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
            return
        }
        // Any other action subtype throws, which ends the surrounding collect call.
        throw NoWhenBranchMatchedException()
    }
}
