/*
 * Listens to the host's navigation controller. When the new destination id equals
 * host.topLevelDestinationIds and host.showCloseIcon is true, it replaces the toolbar's navigation
 * icon with a close icon. Otherwise it returns and leaves the icon as it is.
 */
package app.ui2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.DialogBinding
import com.jalrezo.masterapp.R

class NavigationIconListener(val host: NavigableDialogHostFragment<*>) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val destinationId = destination.id
        if (destinationId != host.topLevelDestinationIds || !host.showCloseIcon) return
        // show a close icon instead of the back arrow on the top level destination
        val binding = host.binding!! as DialogBinding
        binding.actionBar.toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
    }
}
