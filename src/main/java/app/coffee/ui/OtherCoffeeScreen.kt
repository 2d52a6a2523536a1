/*
 * Sets the navigation title from a fixed string resource and shows CoffeeTypeSelector with a
 * NavigationCallback built from navController.
 */
package app.coffee.ui

import android.content.Context
import androidx.compose.runtime.k_2
import androidx.compose.runtime.o_2
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.jalrezo.masterapp.R
import navigation.NavigationCallback

/** Content of the "other coffee" destination. */
@Suppress("UNCHECKED_CAST")
class OtherCoffeeScreen(
    val setNavigationTitle: (String) -> Unit,
    val context: Context,
    val navController: NavHostController
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?) {
        val other_coffee_context = R.string.other_coffee_context
        val title = ContextCompat.getString(context, other_coffee_context)
        // This runs on every invocation, so each recomposition sets the title again.
        setNavigationTitle(title)
        val composerImpl = composerArg as o_2
        composerImpl.T(-473159539)
        val navController = this.navController
        val controllerChanged = composerImpl.i(navController)
        var onSelected = composerImpl.H()
        // The callback is rebuilt only when i returns true for the controller or the stored value
        // is k_2.a; otherwise the earlier instance is passed on.
        if (controllerChanged || onSelected === k_2.a) {
            onSelected = NavigationCallback(navController, 2)
            composerImpl.e0(onSelected)
        }
        composerImpl.p(false)
        CoffeeTypeSelector(onSelected as (Any?) -> Unit, composerImpl, 0)
    }

}
