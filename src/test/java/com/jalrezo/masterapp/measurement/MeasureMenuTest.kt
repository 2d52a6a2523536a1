/*
 * Connects one SmartRefStandIn from the Measure tab, turns the measure root to the smartref page,
 * and drives that page's options menu through Robolectric's activity shadow. It covers zero
 * adjustment, reset, upgrade and feed, plus the free-use limit on the measure line. smartRefPage
 * runs first in every test: it grants permissions, enables the adapter, connects, and waits until
 * the device's first stop has ended. The zero-adjustment tests then go through startZeroAdjustment
 * and judge the outcome from three things: the page's zeroAdjustmentDone flag, its popup tags, and
 * the offset and gain the SmartRefStandIn received.
 */
package com.jalrezo.masterapp.measurement

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ble.SmartRefStandIn

/** Zero adjustment and reset from the Measure page's menu, against the SmartRef stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeasureMenuTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * JUnit creates the class anew for each test, so each test gets a new instance at this fixed
     * address; close() shuts it after each one.
     */
    private val standIn = SmartRefStandIn(address = "11:22:33:44:56:A0")

    /**
     * The Bluetooth manager's scope is also cancelled, so its coroutines stop with the test.
     */
    @After fun close() {
        standIn.close()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    /**
     * Every wait in this class reports the current destination's label when it runs out.
     */
    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    private fun smartRefPage(): MeasurementFragment {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val connect = hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()
        waitFor(20_000) { compose.onAllNodes(connect).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(connect).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(5_000) { root.getCurrentFragment() != null }
        // Jumps the view pager straight to the smartref group's page; false turns off the scroll
        // animation, and the wait below confirms that the page switched.
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(DeviceGroup.smartref), false) }
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == DeviceGroup.smartref }
        // Connected, and the stop of its device as the page first shows in continuous mode has ended:
        // the zero adjustment does not wait for it (a page's own measurement does).
        return (root.getCurrentFragment() as MeasurementFragment).also { page -> waitFor(5_000) { page.getConnectedDevice()?.connected == true && page.viewModel.stopJob?.isActive != true } }
    }

    /**
     * Popup tags carry the message texts, as the error test compares them with messages; a view
     * with no popups yields an empty list.
     */
    private fun popups(page: MeasurementFragment) = compose.activity.popupsByView[page.viewName].orEmpty().map { it.tag }

    // Menu -> Zero adjustment -> the confirmation's start button.
    private fun startZeroAdjustment(page: MeasurementFragment) {
        // clickMenuItem returns whether the menu handled the item, so a missing or hidden item
        // fails here.
        compose.runOnUiThread { assertTrue(shadowOf(compose.activity).clickMenuItem(R.id.zeroAdjustment)) }
        waitFor(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirmation is Robolectric's latest dialog; its positive button starts the
        // adjustment, and the loading dialog is the destination while the adjustment runs.
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor(5_000) { compose.activity.navController.currentDestination?.id == R.id.loadingDialog }
    }

    @Test
    fun zeroAdjustmentWritesTheOffsetAndUnlocks() {
        // A pair of refractive index and temperature in °C that the SmartRefStandIn reports.
        standIn.reading = 1.3335f to 20f
        val page = smartRefPage()
        startZeroAdjustment(page)
        // Waits for either outcome, so a failed adjustment shows up in the assertion below with
        // its popup text rather than as a time-out.
        waitFor(30_000) { page.zeroAdjustmentDone || popups(page).isNotEmpty() }
        assertEquals(emptyList<String>(), popups(page))
        waitFor(5_000) { compose.activity.navController.currentDestination?.id == R.id.measureRootFragment }
        // The new offset: water's refractive index at 20 °C (1.3330) minus the sample's 1.3335; the gain is kept.
        assertEquals(-0.0005, standIn.zeroAdjustment.first.toDouble(), 1e-4)
        // The gain stays exactly 1f.
        assertEquals(1f, standIn.zeroAdjustment.second)
        // Unlocked: the measurement that follows shows the sample again.
        waitFor(10_000) { page.viewModel.primaryValue != null && !page.viewModel.isLoading.get() && page.binding.measureUnitBubble.root.isShown }
        // Once unlocked, the page reads the sample's 1.3335 again, within 1e-4.
        assertEquals(1.3335, page.viewModel.primaryValue!!, 1e-4)
    }

    @Test
    fun aDeviceErrorDuringTheAdjustmentShowsItsMessage() {
        // Sets the getTemperature error bit, so the adjustment's measurement meets a device error.
        standIn.error = SmartRefConstants.Error.getTemperature.bit
        val page = smartRefPage()
        startZeroAdjustment(page)
        waitFor(30_000) { popups(page).isNotEmpty() }
        assertEquals(listOf(SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment.message), popups(page))
        // The done flag stays false when the adjustment fails.
        assertEquals(false, page.zeroAdjustmentDone)
        waitFor(5_000) { compose.activity.navController.currentDestination?.id == R.id.measureRootFragment }
        assertEquals(0f to 1f, standIn.zeroAdjustment) // nothing written
    }

    // The SmartRef stops answering: after the three minutes the measure page waits, its time-out code 308 gives the message.
    @Test
    fun anUnansweredAdjustmentTimesOutWithItsMessage() {
        val page = smartRefPage()
        // The device is silenced only after connecting, so the connection completes and only the
        // adjustment goes unanswered.
        standIn.silent = true
        startZeroAdjustment(page)
        // Advances the main looper's clock by three minutes and runs what was posted for that
        // span, so the time-out fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3))
        waitFor(5_000) { popups(page).isNotEmpty() }
        assertEquals(listOf(SmartRefErrorCodes.ZeroAdjustment.timedOut.message), popups(page))
    }

    @Test
    fun resetClearsTheResultAndStopsTheDevice() {
        val page = smartRefPage()
        // A tap on the measurement line starts a measurement.
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        val result = page.binding.measureUnitBubble.root
        waitFor(20_000) { page.viewModel.primaryValue != null && result.isShown }
        val device = page.getConnectedDevice() as SmartRefDevice
        compose.runOnUiThread { assertTrue(shadowOf(compose.activity).clickMenuItem(R.id.reset)) }
        // Checked straight after the click with no wait: reset clears the primary value and puts
        // the placeholder in the result at once.
        assertEquals(null, page.viewModel.primaryValue)
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, page.viewModel.resultValue.get())
        waitFor(5_000) { !result.isShown } // the result hidden
        waitFor(5_000) { device.stateJob == null && device.errorJob == null } // powered off
    }

    @Test
    fun theTenthUseWithoutPremiumOpensThePurchaseDialog() { // the free-tier limit; billing answers unpaid
        val page = smartRefPage()
        // Sets the stored counter to 10 on the test thread before the tap, so the next measure
        // attempt meets the limit.
        kotlinx.coroutines.runBlocking { page.viewModel.dataStoreRepository.setUpsellCounter(10) }
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(5_000) { compose.activity.navController.currentDestination?.id == R.id.purchaseDialog }
        // Loading never started, so the tap opened the dialog instead of measuring.
        assertEquals(false, page.viewModel.isLoading.get()) // no measurement started
    }

    @Test
    fun upgradeOpensThePurchaseDialogClosingToTheMeasureRoot() {
        val page = smartRefPage()
        compose.runOnUiThread { assertTrue(shadowOf(compose.activity).clickMenuItem(R.id.upgrade)) }
        val nav = compose.activity.navController
        waitFor(5_000) { nav.currentDestination?.id == R.id.purchaseDialog }
        // The purchase dialog gets the measure root's id as its closeDestinationId argument.
        assertEquals(R.id.measureRootFragment, nav.currentBackStackEntry!!.arguments!!.getInt("closeDestinationId"))
    }

    @Test
    fun feedOpensTheFeedSheet() {
        smartRefPage()
        compose.runOnUiThread { assertTrue(shadowOf(compose.activity).clickMenuItem(R.id.feed)) }
        waitFor(5_000) { compose.activity.navController.currentDestination?.id == R.id.feedListDialog }
    }
}
