/*
 * Handles bottom navigation taps and window insets for the main activity. A tap picks the screen
 * colours, pops the tab's graph to its start when that tab is already selected, then navigates
 * through NavigationUI and always reports the item as handled. Insets set the app bar's top
 * padding to the top system bar and cutout inset, and the bottom bar's bottom padding to the
 * bottom system bar inset; every other padding keeps its value.
 */
package app.di

import android.view.MenuItem
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import app.databinding.MainActivityBinding as ActivityMainBinding
import com.google.android.material.navigation.NavigationBarView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R

class BottomNavListener(val activity: MainActivity) : NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val (backgroundColor, topBarColor) = when {
            // Matched by title text, not item id: the first tab gets the background colour for
            // both colours while the measure graph starts at connectFragment, and the measure
            // colour otherwise.
            menuItem.title?.contains(activity.getString(R.string.bottom_nav_first_item_text)) == true -> {
                val measureGraph = activity.navController.graph.findNode(R.id.measure) as? NavGraph
                if (measureGraph != null && measureGraph.startDestinationId == R.id.connectFragment) {
                    Pair(R.color.backgroundScreen, R.color.backgroundScreen)
                } else {
                    Pair(R.color.measureBackground, R.color.measureBackground)
                }
            }

            else -> {
                Pair(R.color.backgroundScreen, R.color.topNavigationBarBackground)
            }
        }
        // setScreenColors takes the top bar colour first, then the background colour.
        activity.setScreenColors(topBarColor, backgroundColor)

        // Reselecting the current tab pops its graph back to the start destination
        if (menuItem.itemId == (activity.binding!! as ActivityMainBinding).bottomNav.selectedItemId) {
            val selectedGraph = activity.navController.graph.findNode(menuItem.itemId) as? NavGraph
            if (selectedGraph != null) {
                // Popping inclusive=false leaves the start destination on the stack.
                activity.navController.popBackStack(selectedGraph.startDestinationId, false)
            }
        }

        // Runs after any pop, so a reselected tab is already back at its start destination when
        // NavigationUI handles the item.
        NavigationUI.onNavDestinationSelected(menuItem, activity.navController)
        return true
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        (activity.binding!! as ActivityMainBinding).includedLayout.appBar.let {
            val paddingLeft = it.paddingLeft
            val paddingTop = systemBars.top
            val paddingRight = it.paddingRight
            val paddingBottom = it.paddingBottom
            it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        (activity.binding!! as ActivityMainBinding).bottomNav.let {
            val paddingLeft = it.paddingLeft
            val paddingTop = it.paddingTop
            val paddingRight = it.paddingRight
            val paddingBottom = systemBars.bottom
            it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        // The insets are returned unconsumed, so views further down the hierarchy still receive
        // them.
        return windowInsets
    }
}
