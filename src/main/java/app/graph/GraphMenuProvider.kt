/*
 * Adds a filter item from R.menu.filter to the host menu and reacts to a tap on it by setting the
 * graph fragment's loading state to true.
 */
package app.graph

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.graph.MeisterGraphFragment

/**
 * A [MenuProvider] for hosting the filter option.
 */
internal class GraphMenuProvider(private val graphFragment: MeisterGraphFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filter, menu)
    }

    /**
     * Returning true only for R.id.filter marks that item as consumed; any other item returns
     * false so the host keeps dispatching it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.filter -> {
                graphFragment.loadingState.value = true
                true
            }
            else -> false
        }
    }

}
