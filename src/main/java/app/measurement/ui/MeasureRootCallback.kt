/*
 * One callable type handles several measure-root events and picks its branch from caseIndex, which
 * is fixed when it is built. Index 0 saves a measurement, 1 starts monitoring, 2 sets the
 * update-icon animation, and any other index opens the firmware-update dialog. Cases 0 to 2 act
 * only when the root's current page is a MeasurementFragment; otherwise they do nothing.
 */
package app.measurement.ui

import androidx.lifecycle.liveData
import app.bluetooth.connection.SaveDeviceMeasurementJob
import app.onboarding.FunctionObserver
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import navigation.NavControllerFinder
import java.util.UUID

internal class MeasureRootCallback(private val fragment: MeasurementRootFragment, private val caseIndex: Int) :
    (Any?) -> Unit {

    override fun invoke(args: Any?) {
        val measureRoot = fragment
        when (caseIndex) {
            0 -> {
                // A null argument ends the call quietly, but a non-null value of another type
                // throws ClassCastException; the Boolean and String casts below behave the same
                // way.
                val uuid = args as UUID? ?: return
                val measurementFragment = measureRoot.currentFragment() as? MeasurementFragment ?: return
                var type = measurementFragment.viewModel.deviceType
                if (type == null) {
                    type = measurementFragment.navArgs.deviceType
                }
                // NONE is treated like a missing type and falls back to the navigation argument
                if (type == DeviceType.NONE) {
                    type = measurementFragment.navArgs.deviceType
                }
                val viewModel = measurementFragment.viewModel
                // The save job runs as a liveData block on the view model's io context. It is
                // observed with the page's view lifecycle, so the observer is removed when that
                // view is destroyed.
                liveData(viewModel.io, block = SaveDeviceMeasurementJob(viewModel, type, uuid))
                    .observe(
                        measurementFragment.viewLifecycleOwner,
                        FunctionObserver(MeasurementFragmentCallback(measurementFragment, 4), 1)
                    )
            }
            1 -> {
                (measureRoot.currentFragment() as? MeasurementFragment)?.onMonitoringRequested()
            }
            2 -> {
                val shouldAnimate = args as Boolean? ?: return
                (measureRoot.currentFragment() as? MeasurementFragment)?.setMenuItemUpdateOsAnimatedIcon(shouldAnimate)
            }
            else -> {
                val address = args as String? ?: return
                NavControllerFinder.find(measureRoot).navigate(FirmwareUpdateDialogAction(address))
            }
        }
    }
}
