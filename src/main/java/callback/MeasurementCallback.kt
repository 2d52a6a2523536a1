/*
 * Suspending, so the callee may finish further instrument work before the caller continues.
 */
package callback

import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice

/** Called by DorroRixViewModel.startMeasurement once both instruments of the ABV measurement are found. */
fun interface MeasurementCallback {
    suspend fun onDevicesReady(densityMeter: BaseBluetoothDevice, refractometer: BaseBluetoothDevice)
}
