package app.di

import android.view.MenuItem
import android.view.View
import app.databinding.ActivityMainBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import h2.z0_2

/**
 * Handles bottom navigation selection, including screen colours and tab reselection, and applies
 * system bar insets as padding.
 */
class BottomNavListener(val activity: MainActivity) : r8.j_2, h2.u_2 {
    override fun a(menuItem: MenuItem): Boolean {
        val (backgroundColor, topBarColor) = when {
            // The first tab is matched by its title text, not by its id.
            menuItem.title?.contains(activity.getString(R.string.bottom_nav_first_item_text)) == true -> {
                val measureGraph = activity.navController.b.j().X.s(R.id.measure) as? M2.E_2
                // Inside the measure graph, the connect screen as start destination uses the plain
                // screen background instead of the measure colour.
                if (measureGraph != null && measureGraph.X.b == R.id.connectFragment) {
                    Pair(R.color.backgroundScreen, R.color.backgroundScreen)
                } else {
                    Pair(R.color.measureBackground, R.color.measureBackground)
                }
            }

            else -> {
                Pair(R.color.backgroundScreen, R.color.topNavigationBarBackground)
            }
        }
        // The pair above is destructured as (background, top bar), and the arguments here are
        // deliberately passed in the reverse order.
        activity.setScreenColors(topBarColor, backgroundColor)

        // Reselecting the current tab pops its graph back to the start destination
        if (menuItem.itemId == (activity.binding!! as ActivityMainBinding).bottomNav.selectedItemId) {
            val selectedGraph = activity.navController.b.j().X.s(menuItem.itemId) as? M2.E_2
            if (selectedGraph != null) {
                val navControllerImpl = activity.navController.b
                // Popping inclusive=false leaves the start destination on the stack. The follow-up
                // call is only made when something was actually popped.
                if (navControllerImpl.p(selectedGraph.X.b, false, false)) {
                    navControllerImpl.c()
                }
            }
        }

        // Navigation still runs after a reselect, and returning true keeps the item shown as
        // selected.
        androidx.navigation.ui.b_2.c(menuItem, activity.navController)
        return true
    }

    override fun c(view: View, windowInsets: z0_2): z0_2 {
        // Only the top inset is applied to the included layout and only the bottom inset to the
        // bottom nav. The other sides keep their current padding, and the insets are passed on
        // without being consumed.
        val systemBars = windowInsets.a.g(647)
        (activity.binding!! as ActivityMainBinding).includedLayout.root.let {
            val paddingLeft = it.paddingLeft
            val paddingTop = systemBars.b
            val paddingRight = it.paddingRight
            val paddingBottom = it.paddingBottom
            it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        (activity.binding!! as ActivityMainBinding).bottomNav.let {
            val paddingLeft = it.paddingLeft
            val paddingTop = it.paddingTop
            val paddingRight = it.paddingRight
            val paddingBottom = systemBars.d
            it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        return windowInsets
    }
}
