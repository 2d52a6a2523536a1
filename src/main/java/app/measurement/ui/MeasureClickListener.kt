/*
 * Handles taps on the measurement screen by the mode integer fixed at construction, so one
 * listener class can serve several views. Modes 0 and 1 open the unit picker for the current
 * device group, differing only in the boolean passed to MeasureRootToUnitPickerAction. Mode 2
 * checks the device type through a LiveData observed for the view's lifecycle. Modes 3 to 5 start
 * or restart measuring, subject to the measurement count limit, and 6 and every other value
 * navigate. All state read and written lives in the fragment and its view model.
 */
package app.measurement.ui

import android.view.View
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.extensions.navigate
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import app.bluetooth.connection.ProjectDeviceTypeJob
import app.onboarding.FunctionObserver
import app.util.CollectionUtils

class MeasureClickListener(val fragment: MeasurementFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                MeasurementFragment.defaultValue
                // The tap navigates only when unwrap of the repository's enabled flow yields true;
                // otherwise it does nothing.
                if (CollectionUtils.unwrap(fragment.viewModel.dataStoreRepository.enabledFlow)) {
                    fragment.navigateIfCurrent(MeasureRootToUnitPickerAction(fragment.currentDeviceGroup().measureType, false), null)
                }
            }
            1 -> {
                MeasurementFragment.defaultValue
                if (CollectionUtils.unwrap(fragment.viewModel.dataStoreRepository.enabledFlow)) {
                    fragment.navigateIfCurrent(MeasureRootToUnitPickerAction(fragment.currentDeviceGroup().measureType, true), null)
                }
            }
            2 -> {
                MeasurementFragment.defaultValue
                // Without a known device type the tap is ignored.
                val deviceType = fragment.viewModel.deviceType ?: return
                val viewModel = fragment.viewModel
                // ProjectDeviceTypeJob runs on the view model's io context, and its result goes to
                // a ConnectFragmentConsumer in mode 2. Observing with viewLifecycleOwner stops
                // delivery once the fragment's view is destroyed.
                val supportedLiveData = liveData(viewModel.io, block = ProjectDeviceTypeJob(viewModel, deviceType, null))
                supportedLiveData.observe(
                    fragment.viewLifecycleOwner, FunctionObserver(ConnectFragmentConsumer(fragment, 2), 1)
                )
            }
            3 -> {
                MeasurementFragment.defaultValue
                if (!fragment.viewModel.isLoading.value) {
                    fragment.dismissPopup(null)
                }
                // In continuous mode isRunning is set first. A measurement that is still loading
                // is restarted, not started twice, and otherwise the count limit is checked before
                // starting.
                if (CollectionUtils.unwrap(fragment.viewModel.dataStoreRepository.measurementModeFlow) === MeasurementMode.continuous) {
                    fragment.viewModel.isRunning.set(true)
                    if (fragment.viewModel.isLoading.value) {
                        fragment.restartMeasurement()
                    } else if (!fragment.handleMeasurementCountLimit()) {
                        fragment.startMeasurement()
                    }
                } else {
                    // A true result from handleMeasurementCountLimit stops the tap before anything
                    // starts.
                    if (fragment.handleMeasurementCountLimit()) return
                    val viewModel = fragment.viewModel
                    val device = viewModel.bluetoothDeviceManager.findDevice(fragment.currentDeviceGroup())
                    if (device != null) {
                        // isRunning is cleared only when a device for the current group is found,
                        // but the measurement starts either way.
                        fragment.viewModel.isRunning.set(false)
                    }
                    fragment.startMeasurement()
                }
                // Both branches end here, so bound views pick up the flags changed above.
                fragment.viewModel.notifyChange()
            }
            4 -> {
                MeasurementFragment.defaultValue
                if (fragment.handleMeasurementCountLimit()) return
                fragment.startMeasurement()
            }
            5 -> {
                MeasurementFragment.defaultValue
                if (fragment.handleMeasurementCountLimit()) return
                fragment.startMeasurement()
            }
            6 -> {
                MeasurementFragment.defaultValue
                fragment.navigate(ActionOnlyNavDirections(AppResources.id.action_measureRootFragment_to_dorroRixFragment))
            }
            else -> {
                // Any unlisted mode opens the feed list dialog, and only while this fragment is
                // the current destination.
                fragment.navigateIfCurrent(ActionOnlyNavDirections(AppResources.id.action_global_feedListDialog), null)
            }
        }
    }
}
