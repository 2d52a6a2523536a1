/*
 * Turns a clicked item into a navigation call. Each mode expects one argument type, casts the
 * argument to it and navigates to the matching route. The cast throws when the argument is null or
 * of another type, so each handler must be paired with the list whose items it receives.
 */
package app.navigation

import androidx.navigation.NavController
import app.common2.BrewingMethod
import app.details.DetailRoute
import app.devices.add.BootloaderFound
import app.devices.add.ConnectApDevice
import app.recipe.edit.ChooseStyle
import com.jalrezo.masterapp.R
import app.navigation.Style
import com.jalrezo.masterapp.enums.CoffeeType
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.tools.items.coffee.AeropressItem
import com.jalrezo.masterapp.tools.items.coffee.ImmersionItem
import com.jalrezo.masterapp.tools.items.coffee.OtherDestination
import com.jalrezo.masterapp.tools.items.coffee.PercolationItem

/** Navigation callback; [mode] selects which kind of argument is handled and where it leads. */
class StyleActionHandler(private val navController: NavController, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val style = o as Style
                // Only the style name goes into the route.
                navController.navigate(FeedDetail(style.name))
            }
            1 -> {
                val type = o as CoffeeType
                // brewing method ordinals: 0 immersion, 1 percolation, 2 AeroPress
                when (type.brewingMethod?.ordinal) {
                    // A type with no brewing method falls back to OtherDestination. Otherwise the
                    // title travels with the route, so a percolation type navigates to
                    // PercolationItem(type.title).
                    null -> navController.navigate(OtherDestination)
                    1 -> navController.navigate(PercolationItem(type.title))
                    0 -> navController.navigate(ImmersionItem(type.title))
                    2 -> navController.navigate(AeropressItem(type.title))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val toolsCoffeeBrewingType = o as BrewingMethod
                // Here the route carries a fixed string resource instead of a title. For example,
                // ordinal 1 gives PercolationItem(R.string.percolation_brewing), and an ordinal
                // past 2 throws.
                when (toolsCoffeeBrewingType.ordinal) {
                    0 -> navController.navigate(ImmersionItem(R.string.immersion_brewing))
                    1 -> navController.navigate(PercolationItem(R.string.percolation_brewing))
                    2 -> navController.navigate(AeropressItem(R.string.aeropress_description_title))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val group = o as DeviceGroup
                navController.navigate(ConnectApDevice(group))
            }
            // Modes 4 and 5 both navigate to BootloaderFound with the string unchanged.
            4 -> {
                val s = o as String
                navController.navigate(BootloaderFound(s))
            }
            5 -> {
                val s = o as String
                navController.navigate(BootloaderFound(s))
            }
            6 -> {
                o as Boolean
                navController.g()
            }
            7 -> {
                val s = o as String
                navController.navigate(ChooseStyle(s))
            }
            else -> {
                val s = o as String
                navController.navigate(DetailRoute(s))
            }
        }
    }
}
