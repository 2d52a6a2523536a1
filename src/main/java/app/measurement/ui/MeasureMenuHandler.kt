/*
 * Supplies the measurement screen's options menu. It inflates the menu, keeps it on the fragment
 * so other code can toggle items, routes item taps, and refreshes item state whenever the menu is
 * prepared. Reset and upgrade visibility both follow isMeasuring, so the two items always show
 * opposite states. Zero adjustment is enabled only with a connected device and no loading in
 * progress, so a null device or one reporting not connected disables it.
 */
package app.measurement.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R as AppResources
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.extensions.navigateIfCurrent

class MeasureMenuHandler(val fragment: MeasurementFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(AppResources.menu.measure, menu)
        // Stored so later code, such as the zero-adjustment timeout step, can find items; it stays
        // null until this runs.
        fragment.optionsMenu = menu
        val feedItem = menu.findItem(AppResources.id.feed)
        // A custom action view does not report its clicks as item selections, so they are
        // forwarded here to reach the same feed handling.
        feedItem?.actionView?.setOnClickListener { onMenuItemSelected(feedItem) }
        // The unread feed count on the feed entry comes with the feed (not in the build).
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            AppResources.id.zeroAdjustment -> {
                fragment.zeroAdjustmentClicked(false)
            }
            AppResources.id.reset -> {
                // Reset first ends the group's measurement, then clears the stored result and
                // details.
                fragment.viewModel.startMeasuring(fragment.deviceGroup)
                val viewModel = fragment.viewModel
                viewModel.primaryValue = null
                viewModel.secondaryValue = null
                viewModel.isMeasuring.set(false)
                viewModel.resultValue.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                fragment.binding.measurementLine.lineView.animateToNoneSmartRef()
                fragment.dismissAllPopups()
                fragment.viewModel.isMeasuring.set(false)
                fragment.viewModel.isRunning.set(false)
                fragment.viewModel.isLoading.set(false)
                // The menu goes back to its idle state, with reset hidden and upgrade shown,
                // matching what onPrepareMenu derives from isMeasuring now being false.
                fragment.setResetMenuVisible(false)
                fragment.setUpgradeMenuVisible(true)
                fragment.updateFeedMenuItem()
            }
            AppResources.id.feed -> {
                (fragment.parentFragment ?: fragment).navigateIfCurrent(ActionOnlyNavDirections(AppResources.id.action_global_feedListDialog), null)
            }
            AppResources.id.upgrade -> {
                val direction = NavGraphActions.createPurchaseDialog(PaywallReason.none, AppResources.id.measureRootFragment)
                // The page sits in the measure root's pager: the root is the current destination.
                (fragment.parentFragment ?: fragment).navigateIfCurrent(direction, null)
            }
            else -> return false
        }
        // Returning true marks the item as handled; unknown ids return false so other menu
        // providers or the host can take them.
        return true
    }

    override fun onPrepareMenu(menu: Menu) {
        fragment.setResetMenuVisible(fragment.viewModel.isMeasuring.get())
        val isMeasuring = fragment.viewModel.isMeasuring.get()
        fragment.setUpgradeMenuVisible(!isMeasuring)
        val zeroAdjustment = menu.findItem(AppResources.id.zeroAdjustment)
        if (zeroAdjustment != null) {
            val device = fragment.getConnectedDevice()
            zeroAdjustment.isEnabled = device != null && device.connected && !fragment.viewModel.isLoading.get()
        }
        // Called on every prepare so the feed entry is refreshed each time the menu is shown.
        fragment.updateFeedMenuItem()
    }
}
