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
import app.device.info.DispatchLambda
import app.onboarding.FunctionObserver
import app.ui.views.LineViewTask

/**
 * Builds the measurement options menu and routes its item clicks.
 */
class MeasureMenuHandler(val fragment: MeasurementFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(AppResources.menu.measure, menu)
        // The menu is kept on the fragment so the zero-adjustment timeout can re-enable its item
        // later.
        fragment.optionsMenu = menu
        val feedItem = menu.findItem(AppResources.id.feed)
        // The feed item uses an action view, so its clicks are handled by a listener and not by
        // onMenuItemSelected.
        feedItem?.actionView?.setOnClickListener(MeasureClickListener(fragment, 7))
        fragment.viewModel.settingsLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(DispatchLambda(menu, 9), 1))
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            AppResources.id.zeroAdjustment -> {
                MeasurementFragment.defaultValue
                fragment.requestZeroAdjustment(false)
            }
            AppResources.id.reset -> {
                MeasurementFragment.defaultValue
                // Reset first requests a measurement for the current group, then resets the device
                // and clears the stored result and details.
                fragment.viewModel.requestMeasurement(fragment.currentDeviceGroup())
                val viewModel = fragment.viewModel
                val device = viewModel.bluetoothDeviceManager.findDevice(fragment.currentDeviceGroup())
                device?.reset()
                viewModel.measurementResult = null
                viewModel.measurementDetails = null
                viewModel.isMeasuring.set(false)
                viewModel.displayedValue.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                val lineView = fragment.binding.measurementLine.lineView
                // resetPending is set before the branch so the line clears on either path.
                lineView.resetPending = true
                // Reset the line on a worker thread unless the view is busy or not ready
                if (!lineView.isAnimating && lineView.isReady) {
                    Thread(LineViewTask(lineView, 8)).start()
                } else {
                    // When the view is animating or not ready, the flag is only cleared here and
                    // resetPending stays set for the line to act on later.
                    lineView.isAnimating = false
                }
                fragment.dismissAllPopups()
                // isMeasuring is set to false a second time along with the other flags, so all of
                // them end cleared.
                fragment.viewModel.isMeasuring.set(false)
                fragment.viewModel.isRunning.set(false)
                fragment.viewModel.isLoading.set(false)
                fragment.setResetMenuVisible(false)
                fragment.setUpgradeMenuVisible(true)
                fragment.updateFeedMenuItem()
            }
            AppResources.id.feed -> {
                fragment.navigateIfCurrent(ActionOnlyNavDirections(AppResources.id.action_global_feedListDialog), null)
            }
            AppResources.id.upgrade -> {
                val direction = NavGraphActions.createPurchaseDialog(PaywallReason.none, AppResources.id.measureRootFragment)
                fragment.navigateIfCurrent(direction, null)
            }
            else -> return false
        }
        // Every handled item returns true; unknown ids return false so other menu handlers can
        // take them.
        return true
    }

    override fun onPrepareMenu(menu: Menu) {
        // The reset item shows only while measuring, and the upgrade item only when not measuring.
        fragment.setResetMenuVisible(fragment.viewModel.isMeasuring.value)
        val isMeasuring = fragment.viewModel.isMeasuring.value
        fragment.setUpgradeMenuVisible(!isMeasuring)
        val zeroAdjustment = menu.findItem(AppResources.id.zeroAdjustment)
        if (zeroAdjustment != null) {
            val device = fragment.connectedDevice
            // Zero adjustment is allowed only for a connected device and never while loading.
            zeroAdjustment.isEnabled = device != null && device.isConnected && !fragment.viewModel.isLoading.value
        }
        fragment.updateFeedMenuItem()
    }
}
