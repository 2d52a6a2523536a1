/*
 * Collects a FeedEvent flow by wrapping the given handlers in a new BluetoothEventCollector. It
 * must run inside a coroutine, and cancelling that coroutine stops the handling.
 */
package app.devices.add

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import app.bluetooth.connection.FeedEvent
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlinx.coroutines.flow.Flow

/**
 * Returns only when the flow completes or the caller is cancelled. Exceptions thrown by the flow
 * or by the handlers propagate to the caller.
 */
suspend fun Flow<FeedEvent>.BluetoothEventCollectorSuspend(
    onDeviceConnected: (BaseBluetoothDevice) -> Unit,
    onFeedCountLoaded: (Int) -> Unit,
    onMultipleDevicesFound: () -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    onBootloaderInfo: (String) -> Unit,
    enableBluetoothLauncher: ActivityResultLauncher<Intent>
) = collect(
    BluetoothEventCollector(
        onDeviceConnected = onDeviceConnected,
        onFeedCountLoaded = onFeedCountLoaded,
        onMultipleDevicesFound = onMultipleDevicesFound,
        snackbarHostState = snackbarHostState,
        context = context,
        permissionLauncher = permissionLauncher,
        onBootloaderInfo = onBootloaderInfo,
        enableBluetoothLauncher = enableBluetoothLauncher
    )
)
