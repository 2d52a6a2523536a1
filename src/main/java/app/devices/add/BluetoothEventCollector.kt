/*
 * Maps each FeedEvent from a connection flow to a UI reaction. Depending on the event, this can be
 * a caller callback, a snackbar, a runtime-permission request or the system prompt to enable
 * Bluetooth. The collector holds no state of its own, so every reaction comes from the handlers
 * and launchers passed in.
 */
package app.devices.add

import android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import app.bluetooth.connection.BluetoothDisabled
import app.bluetooth.connection.BootloaderInfo
import app.bluetooth.connection.ConnectedDevice
import app.bluetooth.connection.DeviceNotFound
import app.bluetooth.connection.FeedCountLoaded
import app.bluetooth.connection.FeedEvent
import app.bluetooth.connection.MultipleDevicesFound
import app.bluetooth.connection.PermissionsRequired
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothEventCollector(
    private val onDeviceConnected: (BaseBluetoothDevice) -> Unit,
    private val onFeedCountLoaded: (Int) -> Unit,
    private val onMultipleDevicesFound: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val onBootloaderInfo: (String) -> Unit,
    private val enableBluetoothLauncher: ActivityResultLauncher<Intent>
) : FlowCollector<FeedEvent> {
    /**
     * Events are handled one at a time on the collecting coroutine.
     */
    override suspend fun emit(value: FeedEvent) {
        when (value) {
            is ConnectedDevice -> onDeviceConnected(value.device)
            is FeedCountLoaded -> onFeedCountLoaded(value.feedCount)
            is MultipleDevicesFound -> onMultipleDevicesFound()
            // showSnackbar suspends until the snackbar is dismissed or times out, so the next
            // event waits until then.
            DeviceNotFound -> snackbarHostState.showSnackbar(context.getString(AppResources.string.could_not_find_device))
            // The grant results go to the callback registered with this launcher, not back to this
            // collector.
            PermissionsRequired -> permissionLauncher.launch(RequiredPermissions.permissions)
            is BootloaderInfo -> onBootloaderInfo(value.address)
            BluetoothDisabled -> {
                // ACTION_REQUEST_ENABLE asks the user to turn Bluetooth on, and the outcome
                // arrives in the launcher's registered callback.
                val intent = Intent(ACTION_REQUEST_ENABLE)
                enableBluetoothLauncher.launch(intent)
            }
        }
    }
}
