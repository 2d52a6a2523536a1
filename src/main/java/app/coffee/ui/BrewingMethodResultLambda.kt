/*
 * Turns the brewing inputs that were entered into an extraction result and passes it on. The class
 * itself is a (ToolMethod, UUID) -> Unit function object. Each time it is invoked, it reads string
 * values from brewingMethodInputValues, parses each one to a Double, and works through one brewing
 * method's helpers in turn: calculateExtract, then calculateRatio, then toolResult. The result
 * goes to onToolResult together with the UUID and recordingValueType, both unchanged. If a
 * required value is absent or does not parse, the call returns without calling back.
 */
package app.coffee.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import app.tools.ui.ToolMethod
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.extensions.parseDouble
import com.jalrezo.masterapp.tools.items.coffee.methods.immersion.ImmersionBrewingMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.immersion.ImmersionBrewingMethodInputItems
import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethodInputItems
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethodInputItems
import converter.ConverterResultMap
import java.util.UUID

/**
 * The inputs are read from brewingMethodInputValues on each invocation, not when the object is
 * built, so the same instance can be invoked again after the values change.
 */
class BrewingMethodResultLambda

(val brewingMethodInputValues: ConverterResultMap,
 scope: AnimatedContentScope?,
 val context: Context,
 val onToolResult: (ToolMethodCalculateResult, UUID, RecordingCustomValueDefaultType) -> Unit,
 val recordingValueType: RecordingCustomValueDefaultType,
 val integer: Int
) : (ToolMethod, UUID) -> Unit {
    // Every branch repeats one chain: look up a key, cast the value to String?, parse it, and go
    // one level deeper only on success. The callback therefore runs at most once per call. A
    // stored value that is not a String makes the cast throw instead of being skipped.
    override fun invoke(p1: ToolMethod, p2: UUID) {
        val id = p2
        // integer selects the brewing method: 0 percolation, 1 immersion, otherwise mixed phases
        when (integer)
        {0 -> {val tdsInput: String? = brewingMethodInputValues[PercolationBrewingMethodInputItems.tds] as String?
            if (tdsInput != null) {
                // A null from parseDouble means the text could not be read as a number, and the
                // branch stops here with no result.
                val tds = tdsInput.parseDouble()
                if (tds != null) {
                    val coffeeBeansInput: String? = brewingMethodInputValues[PercolationBrewingMethodInputItems.coffeeBeans] as String?
                    if (coffeeBeansInput != null) {
                        val coffeeBeans = coffeeBeansInput.parseDouble()
                        if (coffeeBeans != null) {
                            val brewedInput: String? = brewingMethodInputValues[PercolationBrewingMethodInputItems.brewedCoffee] as String?
                            if (brewedInput != null) {
                                val brewedCoffee = brewedInput.parseDouble()
                                if (brewedCoffee != null) {
                                    // The arguments go in as tds, brewed coffee, then beans, which
                                    // differs from the order the values were read. All three are
                                    // Double, so swapping them would compile and give a wrong
                                    // extract.
                                    val percolationBrewingMethod = PercolationBrewingMethod.calculateExtract(tds, brewedCoffee, coffeeBeans)
                                    // The ratio depends only on brewed coffee and beans; TDS does
                                    // not enter it.
                                    val percolationBrewingMethod_ratio = PercolationBrewingMethod.calculateRatio(brewedCoffee, coffeeBeans)
                                    // Extract, TDS and ratio are bundled into one result. id and
                                    // recordingValueType are passed through so the receiver can
                                    // tie the result to its request.
                                    onToolResult(PercolationBrewingMethod.toolResult(context, percolationBrewingMethod, tds, percolationBrewingMethod_ratio), id, recordingValueType)
                                }
                            }
                        }
                    }
                }
            }}
            // The immersion branch uses ImmersionBrewingMethodInputItems keys and reads brewed
            // water where percolation reads brewed coffee.
            1 -> {val tdsInput: String? = brewingMethodInputValues[ImmersionBrewingMethodInputItems.tds] as String?
            if (tdsInput != null) {
                val tds = tdsInput.parseDouble()
                if (tds != null) {
                    val coffeeBeansInput: String? = brewingMethodInputValues[ImmersionBrewingMethodInputItems.coffeeBeans] as String?
                    if (coffeeBeansInput != null) {
                        val coffeeBeans = coffeeBeansInput.parseDouble()
                        if (coffeeBeans != null) {
                            val brewedInput: String? = brewingMethodInputValues[ImmersionBrewingMethodInputItems.brewedWater] as String?
                            if (brewedInput != null) {
                                val brewedWater = brewedInput.parseDouble()
                                if (brewedWater != null) {
                                    // Here the water amount fills the slot that brewed coffee
                                    // fills in the percolation branch.
                                    val immersionBrewingMethod = ImmersionBrewingMethod.calculateExtract(tds, brewedWater, coffeeBeans)
                                    val immersionBrewingMethod_ratio = ImmersionBrewingMethod.calculateRatio(brewedWater, coffeeBeans)
                                    onToolResult(ImmersionBrewingMethod.toolResult(context, immersionBrewingMethod, tds, immersionBrewingMethod_ratio), id, recordingValueType)
                                }
                            }
                        }
                    }
                }
            }}
            else -> {val tdsInput: String? = brewingMethodInputValues[MixedPhasesMethodInputItems.tds] as String?
            if (tdsInput != null) {
                // The mixed-phases branch needs five numbers, so a gap in any one of tds, last
                // drops, beans, brewed coffee or brewed water means no result.
                val tds = tdsInput.parseDouble()
                if (tds != null) {
                    val lastDropsInput: String? = brewingMethodInputValues[MixedPhasesMethodInputItems.tdsLastDrops] as String?
                    if (lastDropsInput != null) {
                        val last_drops = lastDropsInput.parseDouble()
                        if (last_drops != null) {
                            val coffeeBeansInput: String? = brewingMethodInputValues[MixedPhasesMethodInputItems.coffeeBeans] as String?
                            if (coffeeBeansInput != null) {
                                val coffeeBeans = coffeeBeansInput.parseDouble()
                                if (coffeeBeans != null) {
                                    val brewedCoffeeInput: String? = brewingMethodInputValues[MixedPhasesMethodInputItems.brewedCoffee] as String?
                                    if (brewedCoffeeInput != null) {
                                        val brewedCoffee = brewedCoffeeInput.parseDouble()
                                        if (brewedCoffee != null) {
                                            val brewedWaterInput: String? = brewingMethodInputValues[MixedPhasesMethodInputItems.brewedWater] as String?
                                            if (brewedWaterInput != null) {
                                                val brewedWater = brewedWaterInput.parseDouble()
                                                if (brewedWater != null) {
                                                    // This is the only extract calculation that takes
                                                    // both TDS readings and both liquid amounts.
                                                    val mixedPhasesBrewingMethod = MixedPhasesMethod.calculateExtract(tds, last_drops, brewedCoffee, brewedWater, coffeeBeans)
                                                    // This ratio uses brewed water, not brewed coffee,
                                                    // even though brewed coffee was also read in this
                                                    // branch.
                                                    val mixedPhasesBrewingMethod_ratio = MixedPhasesMethod.calculateRatio(brewedWater, coffeeBeans)
                                                    onToolResult(MixedPhasesMethod.toolResult(context, mixedPhasesBrewingMethod, tds, mixedPhasesBrewingMethod_ratio), id, recordingValueType)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }}
        }
    }
}
