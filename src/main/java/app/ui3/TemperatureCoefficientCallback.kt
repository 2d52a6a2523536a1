/*
 * Handles one untyped callback argument according to mode. Mode 0 calls observePremiumAccess only
 * when the argument is true. Mode 1 navigates back after a successful OperationResult, and any
 * other mode only logs.
 */
package app.ui3

import android.util.Log
import app.navigation.NavControllerFinder
import app.operation.OperationResult
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment

/**
 * Callback shared by the temperature coefficient screen; [mode] selects which event it handles.
 */
class TemperatureCoefficientCallback(private val value: TemperatureCoefficientFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // null and non-Boolean arguments fail this check and are ignored.
                if (it == true) {
                    value.observePremiumAccess()
                }
            }
            1 -> {
                // Mode 1 expects an OperationResult; any other argument makes this cast throw.
                if ((it as OperationResult).isSuccess()) {
                    NavControllerFinder.find(value).navigateBack()
                }
            }
            else -> {
                Log.d("TemperatureCoefficient", "Resetting temperature coefficient $value")
            }
        }
    }
}
