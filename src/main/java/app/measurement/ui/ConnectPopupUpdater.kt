/*
 * Runnable that refreshes MeasurementFragment's popups while a device is connected. For a
 * SmartRefDevice it shows device errors first, else warnings, else dismisses all popups. Then, for
 * any connected device, it adds one out-of-range popup, with temperature taking priority over
 * values, and dismisses each out-of-range popup whose flag is false.
 */
package app.measurement.ui

import app.ui2.handleDeviceErrors
import app.ui2.handleDeviceWarnings
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice

/* Shows the device error or warning popups and the out-of-range popups of MeasurementFragment. */
class ConnectPopupUpdater(
    val fragment: MeasurementFragment,
    val showTemperatureWarning: Boolean,
    val showValuesWarning: Boolean,
) : Runnable {

    override fun run() {
        // Without a context or a connected device nothing runs, so existing popups stay as they
        // are.
        if (fragment.context != null) {
            val connected = fragment.getConnectedDevice()
            if (connected != null) {
                if (connected is SmartRefDevice) {
                    val smartRef = connected as SmartRefDevice
                    // A null state and null entries both reduce to an empty list.
                    val errorsList = smartRef.lastMeasurementState.value
                        ?.filterNotNull()
                        ?: emptyList()

                    val warningsList = smartRef.pendingCommandState.value
                        ?.filterNotNull()
                        ?: emptyList()

                    // Warnings show only when there are no errors; with neither, all popups are
                    // dismissed before the out-of-range popups below are added back.
                    when {
                        !errorsList.isEmpty() -> fragment.handleDeviceErrors(smartRef, errorsList)
                        !warningsList.isEmpty() -> fragment.handleDeviceWarnings(smartRef, warningsList)
                        else -> fragment.dismissAllPopups()
                    }
                }

                val showTemp = showTemperatureWarning
                val showValues = showValuesWarning
                // With both flags true only the temperature popup is added, and neither is
                // dismissed, so an earlier values popup stays.
                if (showTemp) {
                    val msg = fragment.getString(R.string.home_temperature_out_of_range)
                    val learnMore = fragment.getString(R.string.learn_more)
                    fragment.addPopup(msg, true, learnMore) { fragment.showOutOfRangeInfo(true) }
                } else if (showValues) {
                    val msg = fragment.getString(R.string.home_values_out_of_range)
                    val learnMore = fragment.getString(R.string.learn_more)
                    fragment.addPopup(msg, true, learnMore) { fragment.showOutOfRangeInfo(false) }
                }
                // Popups are dismissed by their message text, the same string resource that
                // addPopup received.
                if (!showValues) {
                    fragment.dismissPopup(fragment.getString(R.string.home_values_out_of_range))
                }
                if (!showTemp) {
                    fragment.dismissPopup(fragment.getString(R.string.home_temperature_out_of_range))
                }
            }
        }
    }
}
