/*
 * Runs under Robolectric, with MainActivity launched by a Compose test rule before each test, and
 * checks the Measure tab's connect home. It covers the screen's texts, a screen's sticky popups,
 * the help text's support link, and connect attempts against SmartRefStandIn objects that
 * advertise over the shadowed Bluetooth adapter. The connect tests follow one order: tapConnect
 * grants permissions, enables the adapter and clicks the clickable Connect node, then waitForState
 * polls until the expected text, destination or device list appears. close() undoes the state that
 * outlives a test instance: each SmartRefStandIn, the global FirmwareVersionRepository map and the
 * Bluetooth manager's scope.
 */
package com.jalrezo.masterapp.measurement

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.permissions.RequiredPermissions
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn
import org.junit.Rule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import com.jalrezo.masterapp.enums.DeviceType
import firmware.FirmwareVersionRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Measure tab's connect home, and a screen's popup, which shows and is dismissed. */
@RunWith(RobolectricTestRunner::class)
class ConnectScreenTest {
    /**
     * The counter lives in the companion, so it survives the new instance JUnit makes for each
     * test; the address builders increment it, so no two tests in one run reuse a SmartRefStandIn
     * address.
     */
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsTheConnectHome() {
        val a = compose.activity
        assertEquals(R.id.connectFragment, a.navController.currentDestination?.id)
        assertEquals(a.getString(R.string.measure_title), a.supportActionBar?.title)
        // The expected text is built from the same format resource and both device-type names, so
        // the check follows the resource texts rather than fixed English.
        val learnMore = a.getString(R.string.home_connect_learn_more_format_2_devices,
            a.getString(R.string.device_type_easydens), a.getString(R.string.device_type_smartref))
        compose.onNodeWithText(learnMore).assertExists()
        // top bar title, heading and connect button
        compose.onAllNodesWithText(a.getString(R.string.initial_home_screen_connect)).assertCountEquals(3)
    }

    @Test
    fun popupShowsAndIsDismissed() {
        val a = compose.activity
        // Polls until the activity's current screen is a ConnectFragment, since the cast on the
        // next line would throw otherwise.
        compose.waitForState { a.currentScreen() is ConnectFragment }
        val screen = a.currentScreen() as ConnectFragment
        // Sticky popups are added as children of this container, and its child count is what the
        // test measures.
        val sticky = a.findViewById<ViewGroup>(R.id.activity_main_sticky_toast_container)!!
        screen.addPopup("Sample out of range", isSticky = true)
        screen.addPopup("Sample out of range", isSticky = true) // same text: kept once
        compose.waitForIdle()
        assertEquals(1, sticky.childCount)
        assertEquals("Sample out of range", sticky.getChildAt(0).findViewById<TextView>(R.id.messageText)!!.text.toString())
        screen.dismissPopup("Sample out of range")
        compose.waitForIdle()
        assertEquals(0, sticky.childCount)
        // After dismissal, the screen's entry in viewSessions must still exist (the !! throws
        // otherwise) but must hold nothing.
        assertEquals(0, a.viewSessions[screen.viewName]!!.size)
    }

    // The connect attempt's scan runs on the Bluetooth manager's scope: it goes with the test.
    private val standIns = mutableListOf<SmartRefStandIn>()

    /**
     * Runs after each test: closes every SmartRefStandIn the test made, empties the
     * FirmwareVersionRepository map that the bootloader test fills, and cancels the Bluetooth
     * manager's scope.
     */
    @After fun close() {
        standIns.forEach { it.close() }
        FirmwareVersionRepository.versions.clear()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    // Connect on the Measure tab with Bluetooth on and permission given; returns the adapter.
    private fun tapConnect() = compose.activity.let { a ->
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        (a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also { shadowOf(it).setEnabled(true) }
    }.also {
        // Three nodes carry the Connect text and only the button has a click action, so the
        // matcher pairs the text with hasClickAction; the wait covers the time before the button
        // composes.
        waitForState { compose.onAllNodes(hasText(compose.activity.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(compose.activity.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
    }

    /**
     * Waits up to 20 seconds for any node showing the text; the description lambda gives the
     * current destination's label and the devices scanned so far.
     */
    private fun waitForText(text: String) = waitForState(20_000, { "at ${compose.activity.navController.currentDestination?.label}, found " +
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scannedDevices.value.map { it.bleScanResults.device } }) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun connectWithNothingFoundSaysNoDevice() {
        // No SmartRefStandIn is created here, so the scan finds nothing and the screen must show
        // the no-device text.
        tapConnect()
        waitForText(compose.activity.getString(R.string.no_device_available))
    }

    // The help text's "support team" link opens the contact-support sheet: a tap on the phrase.
    @Test
    fun supportTeamLinkOpensContactSupport() {
        val a = compose.activity
        val phrase = a.getString(R.string.home_no_connection_help_support_team)
        // The help text contains the phrase but has no click action of its own, which tells it
        // apart from any button showing the same words.
        val help = compose.onNode(hasText(phrase, substring = true) and !hasClickAction())
        val layout = mutableListOf<TextLayoutResult>()
        // Running the GetTextLayoutResult semantics action fills the list with the text's layout,
        // which gives character positions for the tap.
        help.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        val text = layout.single().layoutInput.text.text
        // Aims at the phrase's middle character: for a 12-character phrase starting at index 40,
        // this is the box of character 46, so the tap lands inside the link rather than at its
        // edge.
        val box = layout.single().getBoundingBox(text.indexOf(phrase) + phrase.length / 2)
        help.performTouchInput { click(box.center) }
        compose.waitForIdle()
        assertEquals(R.id.contactSupportDialog, a.navController.currentDestination?.id)
    }

    // Two SmartRefs advertising: Connect lists both; the second, picked, connects alone and the list closes on the measure root.
    @Test
    fun thePickedOfTwoFoundDevicesConnects() {
        // Two addresses from the shared counter: with n at 0 the last bytes are 01 and 02, and n
        // becomes 1, so a later call would give 03 and 04.
        val addresses = listOf(1, 2).map { "AA:BB:CC:DD:E0:%02X".format(n * 2 + it) }.also { n++ }
        standIns += addresses.map { SmartRefStandIn(address = it) }
        tapConnect()
        addresses.forEach(::waitForText)
        val a = compose.activity
        compose.onNode(hasText(addresses[1]) and hasClickAction()).performClick()
        // After the pick, the Connect button shows again and must be clicked to connect the chosen
        // device.
        waitForState { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        val manager = ((a.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get()
        // Waits up to 20 seconds for both the measure root and a non-empty device state; the
        // description gives where navigation stopped and which addresses connected.
        waitForState(20_000, { "at ${a.navController.currentDestination?.label}, connected ${manager.devicesState.value.map { it.address }}" }) {
            a.navController.currentDestination?.id == R.id.measureRootFragment && manager.devicesState.value.isNotEmpty()
        }
        // Only the picked address connected, not the other advertised one.
        assertEquals(listOf(addresses[1]), manager.devicesState.value.map { it.address })
    }

    // A SmartRef found in its bootloader opens the firmware update dialog for its address.
    @Test
    fun aDeviceInItsBootloaderOpensTheFirmwareUpdate() {
        // The last byte comes from the shared counter, so this address differs from the ones the
        // two-device test builds.
        val address = "AA:BB:CC:DD:EF:" + "%02X".format(n++)
        // The repository must hold a version entry for this device type before the scan, so the
        // app has an update to offer; close() clears it again.
        FirmwareVersionRepository.versions[DeviceType.SMARTREF1] = listOf(FirmwareVersionData("2", "https://firmware.example/sr.zip"))
        // The advertised name is the only thing that sets this SmartRefStandIn apart from the
        // other tests' ones.
        standIns += SmartRefStandIn(name = "SRv01 rev01 BL", address = address)
        tapConnect()
        val nav = compose.activity.navController
        waitForState(20_000, { "at ${nav.currentDestination?.label}" }) { nav.currentDestination?.id == R.id.firmwareUpdateDialog }
        // The dialog receives the found device's address as its deviceAddress navigation argument.
        assertEquals(address, nav.currentBackStackEntry!!.arguments!!.getString("deviceAddress"))
    }
}
