/*
 * Composable body for the coffee types destination. On each composition it looks up the localized
 * coffee types string and reports it through onSetTitle. It then shows the picker with a handler
 * that sends the nav controller to the route of the chosen brewing method.
 */
package app.coffee.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.common.BrewingMethods
import com.jalrezo.masterapp.R

class CoffeeTypesNavGraphLambda

(
    val onSetTitle: (String) -> Unit,
    val context: Context,
    val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val composer = p3
        // The title is reported on every recomposition of this destination, not just the first
        // time.
        val coffeeTypesTitle = ContextCompat.getString(context, R.string.coffee_types)
        this.onSetTitle(coffeeTypesTitle)
        // the selection handler is kept as long as the nav controller stays the same
        val onCoffeeTypeSelected = composer.cache(composer.changedInstance(this.navController)) { { method: BrewingMethods ->
            when (method) {
                // Each brewing method maps to exactly one Screens route, so adding a method means
                // adding a route here.
                BrewingMethods.PERCOLATION -> this.navController.navigate(Screens.PercolationMethod.route)
                BrewingMethods.IMMERSION -> this.navController.navigate(Screens.ImmersionMethod.route)
                BrewingMethods.MIXED_PHASES -> this.navController.navigate(Screens.MixPhasesMethod.route)
            }
        }
        }
        CoffeeTypePicker(onCoffeeTypeSelected, composer, 0)
    }
}
