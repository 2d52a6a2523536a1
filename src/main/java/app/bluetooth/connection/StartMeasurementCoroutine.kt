/*
 * Starts a measurement for a group's device: it clears the stored values, logs an analytics start
 * event when the device type has a tracking identifier, then launches the display routine in the
 * receiver scope.
 */
package app.bluetooth.connection

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import app.ui.hilt.FragmentActionReference
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import dispatch.MethodReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Coroutine for starting a measurement with a connected device
 */
suspend fun CoroutineScope.startMeasurementCoroutine(
    method: MeasurementViewModel,
    deviceGroup: DeviceGroup,
    fragmentRefresh: FragmentActionReference?,
    context: Context,
    savingLauncher: FragmentActionReference?,
    followUp: MethodReference?
) {
    val device = method.bluetoothDeviceManager[deviceGroup] ?: return
    
    // Clear the measurement values
    method.firstValue = null
    method.secondaryValue = null
    
    // Log the start event when the device type has a tracking identifier
    val measurementType = device.deviceType
    val trackingPrefix = measurementType?.trackingIdentifier
    
    // A null device type also skips logging.
    if (trackingPrefix != null) {
        Log.v("LOGS_FIREBASE", "Track Start Measurement")
        
        val measureType = deviceGroup.measureType
        val zalveza = measureType == MeasureType.zalveza
        
        // Zalveza measurements name the event after the sort preference and all others after the
        // page preference; the first value of each flow is awaited here.
        val preference = if (zalveza) {
            method.dataStoreRepository.sortFlow.first()
        } else {
            method.dataStoreRepository.pageFlow.first()
        }
        
        val firebase = method.analytics
        // For example, prefix p with a preference named A gives the event name p_start_A, and the
        // bundle carries the current mode's name.
        val event = "${trackingPrefix}_start_${preference.name}"
        val bundle = bundleOf("mode" to method.dataStoreRepository.modeFlow.first().name)
        
        firebase.logEvent(bundle, event)
    }
    
    // launch returns at once, so this function ends before the display routine finishes.
    launch {
        navHost(
            MeasurementDisplayParams(
                device,
                method,
                deviceGroup,
                fragmentRefresh,
                context,
                savingLauncher,
                followUp,
                given = true
            )
        )
    }
}
