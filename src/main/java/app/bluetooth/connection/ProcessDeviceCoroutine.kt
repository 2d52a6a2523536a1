/*
 * Reads a sample summary from the device of a group and passes it, with the caller's UI
 * references, to the view model's display update; nothing happens if no device is registered.
 */
package app.bluetooth.connection

import app.ui.BaseActivity
import app.ui.hilt.FragmentActionReference
import com.jalrezo.masterapp.enums.DeviceGroup
import dispatch.MethodReference

/**
 * Coroutine for processing device measurements
 */
suspend fun processDeviceCoroutine(
    method: MeasurementViewModel,
    deviceGroup: DeviceGroup,
    context: BaseActivity,
    savingLauncher: FragmentActionReference?,
    followUp: MethodReference?
) {
    val device = method.bluetoothDeviceManager[deviceGroup] ?: return
    // The view model decides whether this group needs averaging, and that choice is the flag
    // passed to the summary read.
    val given = method.isAveragingRequired(deviceGroup)
    
    val summaryResult = device.getSampleSummary(given)
    
    // Pass the SummaryResult object directly to the MeasurementViewModel
    method.updateMeasurementDisplay(
        summaryResult = summaryResult,
        deviceGroup = deviceGroup,
        context = context,
        savingLauncher = savingLauncher,
        followUp = followUp
    )
}
