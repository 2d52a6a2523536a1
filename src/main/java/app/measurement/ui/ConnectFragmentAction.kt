/*
 * Implements a no-argument callback for MeasurementFragment whose behaviour is fixed by the
 * integer kind given at construction. Most kinds post a MeasureModeRunnable to the activity's UI
 * thread with a mode code that differs from the kind. Other kinds call the fragment directly to
 * connect or start measuring, nudge or animate the measurement line view, or open an info sheet
 * about out-of-range readings. Branches that need an activity, binding or context read it when
 * invoked and do nothing if it is missing.
 */
package app.measurement.ui

import app.marketing.UrlConstants
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.extensions.navigateIfCurrent

/* Actions of MeasurementFragment, selected by kind. */
class ConnectFragmentAction(
    val fragment: MeasurementFragment,
    val kind: Int,
) : Function0<Unit> {

    /**
     * Kinds 0 to 14 each have their own branch; any other value falls to the last branch, which
     * posts mode code 5.
     */
    override fun invoke() {
        val defaultValue = MeasurementFragment.defaultValue
        when (kind) {
            // The kind is not the code given to MeasureModeRunnable: 8 becomes 6, 9 becomes 10, 10
            // becomes 8, 11 stays 11, 12 becomes 9, and kinds 0 to 3 become 3, 2, 4 and 0, so a
            // mode change must be edited per branch.
            8 -> {
                val activity = fragment.activity
                // runOnUiThread runs the runnable at once when already on the main thread and
                // posts it otherwise; without an activity the request is dropped.
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 6))
            }
            9 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 10))
            }
            10 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 8))
            }
            11 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 11))
            }
            12 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 9))
            }
            13 -> {
                // Called on the invoking thread with no activity check, unlike the branches that
                // post a mode code.
                fragment.connectDevice()
            }
            14 -> {
                // Also called directly, on whatever thread invokes this action.
                fragment.startMeasurement()
            }
            0 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 3))
            }
            1 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 2))
            }
            2 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 4))
            }
            3 -> {
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 0))
            }
            4 -> {
                // Each link of binding, measurement line and line view is null-checked, so the
                // shift is skipped once the view is gone.
                val b = fragment._binding
                if (b != null) {
                    val line = b.measurementLine
                    if (line != null) {
                        val lv = line.lineView
                        if (lv != null) {
                            val c = MeasurementLineView.DEFAULT
                            // The shift amount is a fixed 10.0f and depends on no state.
                            lv.shiftLine(10.0f)
                        }
                    }
                }
            }
            5 -> {
                val b = fragment._binding
                if (b != null) {
                    val line = b.measurementLine
                    if (line != null) {
                        val lv = line.lineView
                        if (lv != null) {
                            val vmDeviceType = fragment.viewModel.deviceType
                            // A view model without a device type still animates, to
                            // DeviceType.NONE.
                            lv.animateToDevice(vmDeviceType ?: DeviceType.NONE)
                        }
                    }
                }
            }
            6 -> {
                // The context check keeps the getString calls below from running while the
                // fragment is detached; then no sheet opens.
                if (fragment.context != null) {
                    val vmDeviceType = fragment.viewModel.deviceType
                    // A device type without its own out-of-range URL, or no device type at all,
                    // falls back to the fixed help article link.
                    val vmUrl = vmDeviceType?.valuesOutOfRangeUrlString ?: UrlConstants.helpUrl.let { "https://support.example/hc/en-us/articles/5702161621404" }
                    val title = fragment.getString(R.string.temperature)
                    val infoType = InfoBottomSheetType.info
                    val desc = fragment.getString(R.string.temperature_of_range_info_sheet_description)
                    val learnMore = fragment.getString(R.string.learn_more)
                    val bleDeviceType = fragment.currentDevice.deviceType
                    // The URL comes from the view model's device type, while the device type
                    // argument comes from currentDevice, so the two can disagree.
                    navigateIfCurrent(fragment, ActionGlobalInfoSheet(title, infoType, desc, learnMore, 0, bleDeviceType, vmUrl), null)
                }
            }
            // Same as kind 6 apart from the title and description strings, which speak of values
            // rather than temperature being out of range.
            7 -> {
                if (fragment.context != null) {
                    val vmDeviceType = fragment.viewModel.deviceType
                    val vmUrl = vmDeviceType?.valuesOutOfRangeUrlString ?: UrlConstants.helpUrl.let { "https://support.example/hc/en-us/articles/5702161621404" }
                    val title = fragment.getString(R.string.out_of_range)
                    val infoType = InfoBottomSheetType.info
                    val desc = fragment.getString(R.string.out_of_range_info_sheet_description)
                    val learnMore = fragment.getString(R.string.learn_more)
                    val bleDeviceType = fragment.currentDevice.deviceType
                    navigateIfCurrent(fragment, ActionGlobalInfoSheet(title, infoType, desc, learnMore, 0, bleDeviceType, vmUrl), null)
                }
            }
            else -> {
                // Any kind outside 0 to 14, negative ones included, ends here and posts code 5.
                val activity = fragment.activity
                if (activity != null) activity.runOnUiThread(MeasureModeRunnable(fragment, 5))
            }
        }
    }
}
