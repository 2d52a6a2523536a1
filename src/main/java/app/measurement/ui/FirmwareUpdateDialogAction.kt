/*
 * Navigation directions from the measure root screen to the firmware-update dialog; the target
 * device address goes in the Bundle as the "deviceAddress" string argument.
 */
package app.measurement.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.jalrezo.masterapp.R

internal data class FirmwareUpdateDialogAction(val deviceAddress: String) : NavDirections {
    override val actionId: Int = R.id.action_measureRootFragment_to_firmwareUpdateDialog

    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }

    override fun toString(): String =
        "ActionMeasureRootFragmentToFirmwareUpdateDialog(deviceAddress=$deviceAddress)"
}
