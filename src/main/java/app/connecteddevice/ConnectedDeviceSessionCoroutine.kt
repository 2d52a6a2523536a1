/*
 * Runs one device diagnosis. It marks the diagnosis as running and starts a firmware read beside
 * it. It then collects five measurements within two minutes, powers the device off, and shows a
 * success, adjustment or contact-support alert.
 */
package app.connecteddevice

import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.bluetooth.models.MeasurementValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.minutes

internal suspend fun ConnectedDeviceViewModel.connectedDeviceSessionCoroutine(connectedDevice: BaseBluetoothDevice) {
    try {
        try {
            sendEvent(UpdateIsRunningDiagnosis(true))

            // The read is launched in viewModelScope, so it is not cancelled with this session and
            // keeps running after the session ends.
            this@connectedDeviceSessionCoroutine.viewModelScope.launch {
                pollDeviceCoroutine(connectedDevice)
            }

            val flow = connectedDevice.observeSamples(true)

            val collected = ArrayList<MeasurementValues>()

            // On timeout, withTimeout throws TimeoutCancellationException, which is an Exception,
            // so the catch below shows the contact-support alert.
            withTimeout(2.minutes) {
                collectMeasurementsCoroutine(flow, collected)
            }

            connectedDevice.powerOff()

            // The density check on the collected values decides between the success alert and the
            // adjustment alert.
            if (ConnectedDeviceViewModel.isDensityValid(this, collected)){
                sendEvent(UpdateShowDeviceDiagnosisSuccessAlert(true))
            } else {
                sendEvent(UpdateShowDeviceDiagnosisAdjustmentNecessaryAlert(true))
            }
        } catch (e: Exception){
            logRepository.logException(e)
            sendEvent(UpdateShowDeviceDiagnosisContactSupportAlert(true))
        } finally {
            // Runs on every path, so the device is powered off even when collection or the check
            // throws.
            connectedDevice.powerOff()
        }
    } finally {
        // This outer finally clears the running flag even if logging or the alert event in the
        // catch throws.
        sendEvent(UpdateIsRunningDiagnosis(false))
    }
}
