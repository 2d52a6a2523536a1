package app.measurement.ui

import M2.D_2
import android.os.Bundle
import com.jalrezo.masterapp.R

internal data class FirmwareUpdateDialogAction(val deviceAddress: String) : D_2 {
    val actionId: Int = R.id.action_measureRootFragment_to_firmwareUpdateDialog

    override fun a(): Int = actionId

    /**
     * The key "deviceAddress" must match the argument name the destination dialog reads.
     */
    override fun getArguments(): Bundle = Bundle().apply { putString("deviceAddress", deviceAddress) }

    override fun toString(): String =
        "ActionMeasureRootFragmentToFirmwareUpdateDialog(deviceAddress=$deviceAddress)"
}
