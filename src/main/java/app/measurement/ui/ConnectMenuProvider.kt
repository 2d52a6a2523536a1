/*
 * Inflates the connect menu for ConnectFragment, stores it on the fragment and routes the feed
 * entry to the global feed list dialog. The feed item is wired twice: its action view gets a click
 * listener, and onMenuItemSelected handles the item id.
 */
package app.measurement.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.measurement.views.ConnectFragment

/* Options menu of ConnectFragment with the feed entry. */
class ConnectMenuProvider(val fragment: ConnectFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.connect, menu)
        fragment.optionsMenu = menu
        val feedItem = menu.findItem(R.id.feed)
        // An item without an action view gets no listener, leaving onMenuItemSelected as the only
        // path.
        feedItem?.actionView?.setOnClickListener { fragment.navigateIfCurrent(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null) }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.feed) {
            val directions = ActionOnlyNavDirections(R.id.action_global_feedListDialog)
            fragment.navigateIfCurrent(directions, null)
            return true
        }
        // Returning false leaves ids other than feed to other handlers.
        return false
    }
}
