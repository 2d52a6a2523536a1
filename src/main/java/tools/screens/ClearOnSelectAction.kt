/*
 * Serves as a one-argument callback for choosing a tool method that empties a shared input map.
 * Kind selects which method type the argument is cast to.
 */
package tools.screens

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.tools.ui.ToolInputItem
import app.tools.ui.ToolMethod
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorMethod
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGMethod
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorMethod
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorMethod
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorMethod
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionMethod
import kotlin.jvm.functions.Function1

/** Clears the cached results whenever another method is selected. */
class ClearOnSelectAction(
    private val cache: SnapshotStateMap<ToolInputItem, String>,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        // Each branch casts the argument before clearing. An argument of the wrong type for this
        // kind throws ClassCastException and leaves the map untouched.
        when (kind) {

            0 -> {

                // Kind 0 takes the general ToolMethod type, which is the kind the calculator
                // screen uses.
                val it = o as ToolMethod
                cache.clear()

            }

            1 -> {

                val it = o as ToolLengthCalculatorMethod
                cache.clear()

            }

            2 -> {

                val it = o as ToolPlatoToSGMethod
                cache.clear()

            }

            3 -> {

                val it = o as ToolTemperatureCalculatorMethod
                cache.clear()

            }

            4 -> {

                val it = o as ToolVolumeCalculatorMethod
                cache.clear()

            }

            5 -> {

                val it = o as ToolWeightCalculatorMethod
                cache.clear()

            }

            else -> {

                // Any kind other than 0 to 5 expects a wine multi-conversion method.
                val it = o as ToolWineMultiConversionMethod
                cache.clear()

            }
        }
    }
}
