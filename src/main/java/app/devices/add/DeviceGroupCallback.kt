package app.devices.add

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import app.bluetooth.connection.DevicesViewModel
import com.jalrezo.masterapp.enums.DeviceGroup

internal class DeviceGroupCallback(
    private val target: DevicesViewModel,
    private val group: DeviceGroup?,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The mode picks how value is cast; a mismatched mode throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            // Permission results: select the group only if every permission was granted
            0 -> {
                val results = value as Map<*, *>
                // An empty map passes all, so no requested permissions still selects the group.
                if (results.values.all { it as Boolean }) {
                    target.selectGroup(group)
                }
            }
            // Activity result: select the group if the activity returned OK
            else -> {
                val result = value as ActivityResult
                if (result.resultCode == RESULT_OK) {
                    target.selectGroup(group)
                }
            }
        }
    }
}
