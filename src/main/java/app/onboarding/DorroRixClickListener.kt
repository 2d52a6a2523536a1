/*
 * Routes clicks on the DorroRix measurement screen to navigation, device connection and
 * measurement actions, one behaviour per kind. The measure function of kinds 2 and 3 runs only
 * when both an easydens and a smartref device are found. When devices are missing or not ready,
 * kinds 1 and 3 go through the view model's launchMeasure instead. Kinds 8 and above, and negative
 * kinds, load project data on the view model's io context and hand the result to DorroRixCallback
 * kind 5.
 */
package app.onboarding

import android.view.View
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import app.base.BaseActivity
import app.flow.latestValue
import app.dorrorix.ProjectLoader
import app.compose.support.ViewModelStoreKey
import com.jalrezo.masterapp.NavigateToDestination
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ValueInputRoute
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment

class DorroRixClickListener(
    val fragment: DorroRixFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.navigateIfCurrent(ValueInputRoute(false, false))
            1 -> {
                // Acts only while the view binding exists and at least one group lacks a device;
                // with both connected, the click does nothing. Example: if easydens is connected
                // and smartref is missing, only the smartref connection view is scaled before
                // launchMeasure.
                if (fragment._binding != null &&
                    (
                        fragment.getDeviceForGroup(DeviceGroup.easydens) == null ||
                            fragment.getDeviceForGroup(DeviceGroup.smartref) == null
                    )
                ) {
                    fragment.viewModel.isConnecting.value = true

                    if (fragment.getDeviceForGroup(DeviceGroup.easydens) == null) {
                        fragment.scaleConnectionView(DeviceGroup.easydens)
                    }

                    if (fragment.getDeviceForGroup(DeviceGroup.smartref) == null) {
                        fragment.scaleConnectionView(DeviceGroup.smartref)
                    }

                    fragment.viewModel.launchMeasure(
                        DorroRixAction(fragment, 0),
                        DorroRixAction(fragment, 1),
                        DorroRixAction(fragment, 2),
                    )
                    // isBusy is cleared right after launchMeasure returns, while isConnecting
                    // stays true.
                    fragment.viewModel.isBusy.value = false
                }
            }
            2 -> {
                // If either device is missing, the measure function is built but not invoked, so
                // the click has no effect.
                DorroRixFunction(
                    fragment,
                    0,
                ).let { measureFunction ->
                    fragment.getDeviceForGroup(DeviceGroup.easydens)?.let { easydens ->
                        fragment.getDeviceForGroup(DeviceGroup.smartref)?.let { smartref ->
                            measureFunction.invoke(easydens, smartref)
                        }
                    }
                }
            }
            3 -> {
                // Both readiness flags must hold before measuring. In quick mode a result already
                // on screen is animated out first; in other modes it stays.
                if (fragment.viewModel.isDensityReady.value &&
                    fragment.viewModel.isPlatoReady.value
                ) {
                    if (fragment.resultShown &&
                        fragment.viewModel.dataStoreRepository.measurementMode
                            .latestValue() == MeasurementMode.quick
                    ) {
                        fragment.animateResultOut()
                    }

                    DorroRixFunction(
                        fragment,
                        0,
                    ).let { measureFunction ->
                        fragment.getDeviceForGroup(DeviceGroup.easydens)?.let { easydens ->
                            fragment.getDeviceForGroup(DeviceGroup.smartref)?.let { smartref ->
                                measureFunction.invoke(easydens, smartref)
                            }
                        }
                    }
                } else {
                    // When not ready, a connecting popup is shown and launchMeasure receives three
                    // ViewModelStoreKey(8) arguments in place of the DorroRixAction trio used by
                    // kind 1.
                    val string = fragment.getString(R.string.connecting_dots)

                    fragment.addPopup(string)
                    fragment.viewModel.launchMeasure(
                        ViewModelStoreKey(8),
                        ViewModelStoreKey(8),
                        ViewModelStoreKey(8),
                    )
                }
            }
            4 -> {
                // State is reset before starting. Starting needs an attached context cast to
                // BaseActivity; without a context, only the reset happens.
                fragment.resetMeasurementState()

                fragment.context?.let {
                    fragment.viewModel.startMeasurement(it as BaseActivity)
                }
            }
            5 ->
                fragment.navigateIfCurrent(
                    NavigateToDestination(R.id.dorroRixFragment),
                )
            // Kinds 6 and 7 open the same calculation method dialog.
            6 ->
                fragment.navigateIfCurrent(
                    ActionOnlyNavDirections(R.id.action_dorroRixFragment_to_abvCalculationMethodDialog),
                )
            7 ->
                fragment.navigateIfCurrent(
                    ActionOnlyNavDirections(
                        R.id.action_dorroRixFragment_to_abvCalculationMethodDialog,
                    ),
                )
            else ->
                liveData(
                    fragment.viewModel.io,
                    block = ProjectLoader(fragment.viewModel),
                ).observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(DorroRixCallback(fragment, 5), 0),
                )
        }
    }
}
