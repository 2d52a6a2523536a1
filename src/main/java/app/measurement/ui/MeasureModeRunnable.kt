/*
 * Runs one of several deferred UI steps on the measurement screen, chosen by the mode integer
 * fixed at construction, so the same class can be posted for different outcomes. Most modes first
 * require a context and then dismiss the popup keyed by the connecting text before acting; several
 * also re-enable the measurement line view. The steps include starting measurement with callbacks,
 * opening the multiple-devices or firmware update dialog, retry popups when no device is found, a
 * zero-adjustment timeout, a Bluetooth enable request and a forced zero-adjustment prompt. The
 * default switches the screen into the measuring state.
 */
package app.measurement.ui

import android.content.Intent
import android.view.MenuItem
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.enums.MeasurementMode
import app.navigation.NavControllerFinder
import app.text.TabFontHelper
import app.ui.dialog.DialogBuilder
import app.util.CollectionUtils

class MeasureModeRunnable(val fragment: MeasurementFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                MeasurementFragment.defaultValue
                // A null context means the fragment is detached, so the step is skipped; getString
                // below needs a context.
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
            }
            1 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
            }
            2 -> {
                MeasurementFragment.defaultValue
                // The measurement line is re-enabled before the context check, so this happens
                // even when the fragment is detached.
                enableMeasureClick()
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                fragment.viewModel.startMeasuring(fragment.currentDeviceGroup(), ConnectFragmentConsumer(fragment, 5), ConnectFragmentConsumer(fragment, 6))
            }
            3 -> {
                MeasurementFragment.defaultValue
                enableMeasureClick()
                NavControllerFinder.findNavController(fragment).navigate(
                    ActionOnlyNavDirections(AppResources.id.action_measureRootFragment_to_multipleDevicesDialog)
                )
            }
            4 -> {
                MeasurementFragment.defaultValue
                enableMeasureClick()
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                // Navigation needs a connected device with a non-null address that reports
                // isSettingsCapable; otherwise the step ends after dismissing the popup.
                val device = fragment.connectedDevice ?: return
                val address = device.address ?: return
                if (fragment.connectedDevice?.isSettingsCapable == true) {
                    NavControllerFinder.findNavController(fragment).navigate(FirmwareUpdateDialogAction(address))
                }
            }
            5 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                // The retry popup appears only when Bluetooth is on yet no device is connected.
                // The measure click is re-enabled in every case that passes the context check.
                if (fragment.isBluetoothEnabled && fragment.connectedDevice == null) {
                    val errorMessage = context.getString(AppResources.string.could_not_find_device)
                    fragment.addPopup(errorMessage, false, context.getString(AppResources.string.retry), ConnectFragmentAction(fragment, 13))
                }
                enableMeasureClick()
            }
            6 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                // With Bluetooth off no retry popup is added. Unlike mode 5, this mode never
                // checks for a connected device and never re-enables the measure click.
                if (!fragment.isBluetoothEnabled) return
                val errorMessage = context.getString(AppResources.string.could_not_find_device)
                fragment.addPopup(errorMessage, false, context.getString(AppResources.string.retry), ConnectFragmentAction(fragment, 14))
            }
            7 -> {
                // When adjustment has already finished, the timeout does nothing. Otherwise
                // loading is hidden, a regular measurement is requested for the current group, a
                // popup reports the timeout, and the zero adjustment item is enabled again.
                if (fragment.zeroAdjustmentDone) return
                fragment.hideLoading()
                fragment.viewModel.requestMeasurement(fragment.currentDeviceGroup())
                val message = fragment.getString(AppResources.string.adjustment_timed_out_message) + " Measurement fragment"
                fragment.addPopup(message, true)
                // optionsMenu stays null until the menu is created, and in that case the item
                // lookup yields null and enabling is skipped.
                val zeroAdjustment = fragment.optionsMenu?.findItem(AppResources.id.zeroAdjustment)
                enableMeasureZeroAdjust(zeroAdjustment)
            }
            8 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                fragment.startMeasurement()
                fragment.viewModel.startMeasuring(fragment.currentDeviceGroup(), ConnectFragmentConsumer(fragment, 7), ConnectFragmentConsumer(fragment, 8))
            }
            9 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                // The system request to enable Bluetooth is launched as a plain activity, so no
                // result returns here. A null activity means nothing is launched.
                fragment.activity?.startActivity(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
            }
            10 -> {
                MeasurementFragment.defaultValue
                NavControllerFinder.findNavController(fragment).navigate(
                    ActionOnlyNavDirections(AppResources.id.action_measureRootFragment_to_multipleDevicesDialog)
                )
            }
            11 -> {
                MeasurementFragment.defaultValue
                val context = fragment.context ?: return
                fragment.dismissPopup(context.getString(AppResources.string.connecting_dots))
                val device = fragment.connectedDevice ?: return
                val address = device.address ?: return
                if (fragment.connectedDevice?.isSettingsCapable == true) {
                    NavControllerFinder.findNavController(fragment).navigate(FirmwareUpdateDialogAction(address))
                }
            }
            12 -> {
                MeasurementFragment.defaultValue
                // This only guards; requireContext below would throw on a detached fragment.
                fragment.context ?: return
                val builder = DialogBuilder(fragment.requireContext())
                val title = fragment.getString(AppResources.string.adjustment_alert_fail_title)
                builder.params.title = title
                builder.params.message = fragment.getString(AppResources.string.force_zero_adjustment_alert_msg)
                builder.setPositiveButton(AppResources.string.yes, DialogClickAction(fragment, 6))
                builder.setNegativeButton(AppResources.string.no, SimpleDialogClickListener(0))
                val activity = fragment.mainActivity()
                // The dialog is shown only while the main activity exists and is not finishing,
                // since showing a window on a finishing activity can fail.
                if (activity != null && !activity.isFinishing) {
                    builder.show()
                }
            }
            else -> {
                // The default mode needs both a context and a live binding because it touches the
                // line view below.
                if (fragment.context == null || fragment._binding == null) return
                fragment.viewModel.isMeasuring.set(true)
                fragment.viewModel.isRunning.set(true)
                // Quick mode clears loading and registers a TabFontHelper subscriber; any other
                // mode shifts the line view by 10.0f instead.
                val isQuick = CollectionUtils.unwrap(fragment.viewModel.dataStoreRepository.measurementModeFlow) === MeasurementMode.quick
                if (isQuick) {
                    fragment.viewModel.isLoading.set(false)
                }
                fragment.setResetMenuVisible(true)
                fragment.setUpgradeMenuVisible(false)
                if (isQuick) {
                    TabFontHelper.registerSubscriber()
                } else {
                    fragment.binding.measurementLine.lineView.shiftLine(10.0f)
                }
                // Refreshes bound views after the measuring, running and loading flags change.
                fragment.viewModel.notifyChange()
            }
        }
    }

    /**
     * Re-enables the measurement line's view; a null binding, as after the view is destroyed, or a
     * missing view makes this a no-op.
     */
    private fun enableMeasureClick() {
        fragment._binding?.let {
            it.measurementLine?.view?.isEnabled = true
        }
    }

    private fun enableMeasureZeroAdjust(item: MenuItem?) {
        item?.isEnabled = true
    }
}
