// Stand-in for androidx.navigation:navigation-ui (not served by the registry): only the member the
// app calls, NavigationUI.onNavDestinationSelected, doing what the library does.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

object NavigationUI {
    /** Navigates to the destination (or graph) whose id is the item's id, as a top-level tab. */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val builder = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        if (item.order and android.view.Menu.CATEGORY_SECONDARY == 0) {
            builder.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
        }
        return try {
            navController.navigate(item.itemId, null, builder.build())
            navController.currentDestination?.let { d -> generateSequence(d) { it.parent }.any { it.id == item.itemId } } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
