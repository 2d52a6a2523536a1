/*
 * Handles observed values for ConnectFragment as a one-argument callback whose kind chooses the
 * expected value type and the reaction. The first when only casts, so a value of the wrong type
 * throws ClassCastException before any effect. The second when then removes the measure root
 * fragment, opens the firmware update dialog for a device address, or schedules a badge and
 * progress update after a 500 delay.
 */
package app.measurement.ui

import android.os.Bundle
import navigation.NavControllerFinder
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BaseBluetoothDevice
import com.jalrezo.masterapp.measurement.views.ConnectFragment

/* Observer callbacks of ConnectFragment, selected by kind. */
class ConnectFragmentCallback(
    val fragment: ConnectFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (kind) {
            // Boolean? accepts null, while kinds 1 and 2 cast to non-null types and throw on null.
            0 -> p0 as Boolean?
            1 -> p0 as BaseBluetoothDevice
            2 -> p0 as String
            else -> p0 as Int
        }
        when (kind) {
            0 -> {
                val b = p0 as Boolean?
                if (b == true) {
                    // Only true removes it; false and null do nothing.
                    fragment.removeMeasureRootFragment()
                }
            }
            1 -> {
                val dev = p0 as BaseBluetoothDevice
                // Any device value removes it, whatever it holds.
                fragment.removeMeasureRootFragment()
            }
            2 -> {
                val addr = p0 as String
                val nav = NavControllerFinder.findNavController(fragment)
                val bundle = Bundle().apply { putString("deviceAddress", addr) }
                nav.navigate(R.id.action_connectFragment_to_firmwareUpdateDialog, bundle, null)
            }
            else -> {
                val action = p0 as Int
                // The observed Int becomes the action of BadgeAndProgressAction, always with 0 as
                // its third argument.
                fragment.runAfter(500L) { BadgeAndProgressAction(fragment, action, 0).invoke() }
            }
        }
    }
}
