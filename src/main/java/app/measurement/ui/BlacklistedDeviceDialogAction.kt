/*
 * Navigation directions from the measure root screen to the blacklisted-device dialog; the address
 * goes in a new Bundle as the "deviceAddress" string each time arguments is read.
 */
package app.measurement.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.jalrezo.masterapp.R

internal data class BlacklistedDeviceDialogAction(val deviceAddress: String) :
    NavDirections {
    override val actionId: Int = R.id.action_measureRootFragment_to_blacklistedDeviceDialog

    override val arguments: Bundle get() = Bundle().apply { putString("deviceAddress", deviceAddress) }

    override fun toString(): String =
        "ActionMeasureRootFragmentToBlacklistedDeviceDialog(deviceAddress=$deviceAddress)"
}
