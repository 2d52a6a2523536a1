/*
 * Combines the sample streams of two Bluetooth devices and hands each combined item to an
 * AuthDependencies collector, which also receives the view model, context and the three pairing
 * references.
 */
package app.dorrorix

import android.content.Context
import app.ui.hilt.FragmentActionReference
import app.onboarding.DispatchFunction
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import kotlinx.coroutines.flow.zip

internal class DevicePairCoroutine(
    private val localDevice: BaseBluetoothDevice,
    private val remoteDevice: BaseBluetoothDevice,
    private val viewModel: DorroRixViewModel,
    private val context: Context,
    private val scanner: FragmentActionReference,
    private val advertiser: FragmentActionReference,
    private val pairing: DispatchFunction
) {
    suspend fun run() {
        val localFlow = localDevice.observeSamples(false)
        val remoteFlow = remoteDevice.observeSamples(false)
        val database = AppDatabase2(3, null, 0)
        val auth = AuthDependencies(viewModel, context, scanner, advertiser, pairing)
        // zip pairs items one to one using the AppDatabase2 object as its transform, so it emits
        // at the pace of the slower device and finishes when either stream ends.
        localFlow.zip(remoteFlow, database).collect(auth)
    }
}
