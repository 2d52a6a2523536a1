package com.jalrezo.masterapp.devices

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.permissions.RequiredPermissions
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn

/** The add-device sheet from Settings: the device picked on its multiple-devices list, or connected after "Scan for one device", is the Measure tab's. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * These are getters, so each use reads the current activity and the component's current device
     * manager.
     */
    private val a get() = compose.activity
    private val component get() = (a.application as InjectedApplication).generatedComponent() as AppComponent
    private val manager get() = component.bluetoothDeviceManagerProvider.get()
    private val standIns = mutableListOf<SmartRefStandIn>()

    @After fun close() {
        standIns.forEach { it.close() }
        manager.scope.cancel()
    }

    /**
     * The second argument builds the text shown if the wait times out: the current destination,
     * the scanned addresses and the connected addresses.
     */
    private fun waitFor(ms: Long = 20_000, condition: () -> Boolean) = waitForState(ms, { "at ${a.navController.currentDestination?.displayName}, scanned " +
        manager.scannedDevices.value.map { it.bleScanResults.device.address } + ", connected " + manager.devicesState.value.map { it.address } }, condition)

    private fun click(text: String) {
        waitFor { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        // Idling the main looper runs the work the click posted before the next step looks at the
        // UI.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The Settings tab's "add new devices" row opens the sheet; [choice] goes on to [destination].
    private fun choose(choice: Int, destination: Int) {
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        waitFor { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        // The settings list is lazy, so it is scrolled until the add-device row is composed before
        // that row is clicked.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.add_new_device)))
        click(a.getString(R.string.add_new_device))
        waitFor { a.navController.currentDestination?.id == R.id.addDeviceFragment }
        click(a.getString(choice))
        waitFor { a.navController.currentDestination?.id == destination }
    }

    @Test
    fun scanOneChoiceOpensTheConnectHome() = choose(R.string.add_device_scan_one, R.id.connectFragment)

    // From a fresh start (no scan before), Settings' "Scan for several devices" scans and lists both SmartRefs advertising.
    @Test
    fun thePickedOfSeveralDevicesConnects() {
        val addresses = connectTheSecondOfTwo()
        // Only the picked device is connected; the other one found by the scan is not.
        assertEquals(null, manager.findDeviceByAddress(addresses[0]))
    }

    // The device connected there is the Measure tab's, once tapped: its SmartRef page shows it and measures.
    @Test
    fun theMeasureTabShowsTheDeviceConnectedFromSettings() {
        val addresses = connectTheSecondOfTwo()
        compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
        theSmartRefPageMeasures(addresses[1], standIns[1])
    }

    // Settings' "Scan for several devices", with two SmartRefs advertising: the second picked is connected; returns both addresses.
    private fun connectTheSecondOfTwo(): List<String> {
        // With n at 0 this gives AA:BB:CC:DD:F0:01 and AA:BB:CC:DD:F0:02, and n then goes up so
        // the next test uses F1.
        val addresses = listOf(1, 2).map { "AA:BB:CC:DD:%02X:%02X".format(0xF0 + n, it) }.also { n++ }
        standIns += addresses.map { SmartRefStandIn(address = it) }
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        choose(R.string.add_device_scan_multiple, R.id.multipleDevicesFragment)
        addresses.forEach { waitFor { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
        compose.onAllNodesWithText("SmartRef").assertCountEquals(2)
        click(addresses[1])
        click(a.getString(R.string.initial_home_screen_connect))
        // The pick is done only once the device is connected and the app has navigated away from
        // the list.
        waitFor { manager.findDeviceByAddress(addresses[1]) != null && a.navController.currentDestination?.id != R.id.multipleDevicesFragment }
        return addresses
    }

    // The SmartRef page shown is [address]'s; a measure tap shows its reading (RI 1.3434 at 20 °C): the result and the temperature.
    private fun theSmartRefPageMeasures(address: String, standIn: SmartRefStandIn) {
        standIn.reading = 1.3434f to 20f
        // A lambda, so each poll finds the page anew, and only while its view is on screen.
        val page = { ((a.currentScreen() as? MeasurementRootFragment)?.getCurrentFragment() as? MeasurementFragment)?.takeIf { it.view?.isShown == true } }
        waitFor { page()?.run { deviceGroup == DeviceGroup.smartref && getConnectedDevice()?.address == address } == true }
        compose.runOnUiThread { page()!!.binding.measurementLine.root.performClick() }
        waitFor { page()?.binding?.measureUnitBubble?.run { listOf(leftItemView, rightItemView) }?.takeIf { it.all(View::isShown) }?.map { it.text.toString() } == listOf("7.1", "20.0") }
    }

    // Settings' "Scan for one device": the SmartRef connected there is the Measure tab's, no measure graph stays on
    // Settings' stack, Settings then Measure shows its page again, and Back leaves the app without a connect home.
    @Test
    fun theDeviceScannedForAloneIsTheMeasureTabs() {
        // With n at 0 this is AA:BB:CC:DD:E0:01, and the post-increment moves n on for the next
        // test.
        val address = "AA:BB:CC:DD:%02X:01".format(0xE0 + n++)
        standIns += SmartRefStandIn(address = address)
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        choose(R.string.add_device_scan_one, R.id.connectFragment)
        click(a.getString(R.string.initial_home_screen_connect))
        theSmartRefPageMeasures(address, standIns[0])
        // Of the measure and connect destinations, only measure remains on the back stack.
        assertEquals(listOf(R.id.measure), a.navController.currentBackStack.value.map { it.destination.id }.filter { it == R.id.measure || it == R.id.connectFragment })
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        waitFor { a.navController.currentDestination?.id == R.id.settingsFragment }
        compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
        theSmartRefPageMeasures(address, standIns[0])
        // Each Back press is checked, so the connect home must never show on the way out.
        repeat(2) {
            compose.runOnUiThread { a.onBackPressedDispatcher.onBackPressed() }
            shadowOf(Looper.getMainLooper()).idle()
            assertNotEquals(R.id.connectFragment, a.navController.currentDestination?.id)
        }
        // After two presses the activity is finishing, and the device is still connected.
        assertTrue(a.isFinishing && manager.findDeviceByAddress(address) != null)
    }
}
