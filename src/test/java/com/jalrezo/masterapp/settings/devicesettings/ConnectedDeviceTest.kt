package com.jalrezo.masterapp.settings.devicesettings

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.connecteddevice.ConnectedDeviceViewModel
import app.led.LedViewModel
import app.drarefen.ChangeDrareFenViewModel
import com.jalrezo.masterapp.enums.DrareFenEnum
import com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.ChangeDrareFenFragment
import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.settings.devicesettings.change_led.ChangeLedFragment
import com.jalrezo.masterapp.settings.devicesettings.device_information.DeviceInformationFragment
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.EasyDensStandIn

/** The connected-device page of the EasyDens stand-in, opened as Manage devices opens it: rename and its rows (zero adjustment, factory reset, diagnosis, LED, stand-by, device information). */
@RunWith(RobolectricTestRunner::class)
class ConnectedDeviceTest {
    /**
     * Shared by every instance; JUnit builds a fresh instance per test, so each test's address
     * takes the next value of n.
     */
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The first instance gets …:C0, the next …:C1, and so on, so no two tests in a run use the
     * same address; %02X gives two hex digits while 0xC0 + n stays at or below 0xFF.
     */
    private val address = "22:33:44:55:77:%02X".format(0xC0 + n++)
    /**
     * Starts at 64 % battery; the tests expect it listed under DeviceType.ED2's name and serving
     * serial number ED000042.
     */
    private val easyDens = EasyDensStandIn(address = address, battery = 64)
    /**
     * A getter, not a stored value, so each use reads the current rule's activity, including in
     * close.
     */
    private val component get() = (compose.activity.application as InjectedApplication).generatedComponent() as AppComponent

    @After fun close() {
        easyDens.close()
        component.bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    /**
     * Waits up to 30 s through the Compose rule, for states the UI reaches on its own;
     * Bluetooth-bound states use waitForDevice.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    /**
     * True when at least one node contains the text as a substring; fetching all nodes returns an
     * empty list rather than failing, so it can be polled before the text exists.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    // Real-time waiting for the BLE connection (the mock engine works on IO threads).
    private fun waitForDevice(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)
    private fun string(id: Int) = compose.activity.getString(id)

    // Connects the stand-in from the Measure tab, then opens its page from Settings -> Manage my devices -> its row.
    private fun openPage(): ConnectedDeviceViewModel {
        val a = compose.activity
        // Permissions and an enabled adapter are set through Robolectric's shadows before Connect
        // is tapped, so the connect flow runs with both in place.
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The Connect button may not be composed yet when the activity starts, so the click waits
        // for a clickable node with its text.
        waitFor { compose.onAllNodes(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        // Two waits in order: first the move to the Measure tab, then the device manager reporting
        // the EasyDens group as connected.
        waitForDevice(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        waitForDevice(20_000) { component.bluetoothDeviceManagerProvider.get().findDeviceByGroup(DeviceGroup.easydens)?.connected == true }
        // Navigation is run on the UI thread.
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        // Settings is a scrolling list; the row is scrolled to before it is clicked, since a row
        // outside a lazy list's viewport may not be composed.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(string(R.string.manage_my_devices)))
        compose.onNode(hasText(string(R.string.manage_my_devices)) and hasClickAction()).performClick()
        // The device list fills in asynchronously; its row is found by the ED2 type name, not by
        // the address.
        waitFor { shows(DeviceType.ED2.deviceName(a)) }
        compose.onNode(hasText(DeviceType.ED2.deviceName(a)) and hasClickAction()).performClick()
        waitForDevice(10_000) { a.currentScreen() is ConnectedDeviceFragment }
        // The page's action bar title is the generic device string.
        assertEquals(string(R.string.device), a.supportActionBar?.title)
        // ViewModelProvider on the fragment returns the instance the fragment already holds, so
        // the test reads the same state the page shows.
        return ViewModelProvider(a.currentScreen() as ConnectedDeviceFragment)[ConnectedDeviceViewModel::class.java]
    }
    /**
     * Scrolls the page's list to the row with that string before clicking it, for rows that start
     * out outside the viewport.
     */
    private fun tapRow(id: Int) {
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(string(id)))
        compose.onNode(hasText(string(id)) and hasClickAction()).performClick()
    }

    // The name is saved for the device's serial number.
    @Test
    fun renameStoresTheNameForTheSerialNumber() {
        val vm = openPage()
        // Waits until the page holds the connected device before tapping rename.
        waitFor { vm.state.value.connectedDevice != null }
        compose.onNode(hasText(string(R.string.easydens_interaction_change_name)) and hasClickAction()).performClick()
        waitFor { vm.state.value.showChangeNameAlert }
        // Typing and confirming go straight through the ViewModel, on the UI thread, rather than
        // through the alert's text field.
        compose.runOnUiThread { vm.updateDeviceNameInput("Cellar meter"); vm.confirmDeviceName() }
        val settings = component.dataStoreRepositoryProvider.get() as app.settings3.SettingsRepository
        waitFor { runBlocking { settings.deviceNameFlow("ED000042").first() } == "Cellar meter" }
        // Confirming must both close the alert and put the new name on the page.
        waitFor { !vm.state.value.showChangeNameAlert && shows("Cellar meter") }
    }

    // The LED page reads the device's intensity and writes the one tapped.
    @Test
    fun ledPageReadsAndWritesTheIntensity() {
        easyDens.ledIntensity = 50 // medium on an EasyDens 2
        openPage()
        val a = compose.activity
        waitFor { shows(string(R.string.easydens_interaction_change_led)) } // the row shows once the device is read
        tapRow(R.string.easydens_interaction_change_led)
        waitForDevice(10_000) { a.currentScreen() is ChangeLedFragment }
        assertEquals(string(R.string.easydens_interaction_change_led), a.supportActionBar?.title)
        val vm = ViewModelProvider(a.currentScreen() as ChangeLedFragment)[LedViewModel::class.java]
        waitFor { vm.state.value.intensity == LedIntensityEnum.medium }
        compose.onNode(hasText(string(R.string.change_led_high)) and hasClickAction()).performClick()
        waitForDevice(10_000) { easyDens.ledIntensity == 99 && vm.state.value.intensity == LedIntensityEnum.high }
    }

    // The stand-by page reads the device's stand-by time and writes the one tapped.
    @Test
    fun standByPageReadsAndWritesTheTime() {
        openPage()
        val a = compose.activity
        waitFor { shows(string(R.string.easydens_interaction_change_stand_by_time)) } // the row shows once the device is read
        tapRow(R.string.easydens_interaction_change_stand_by_time)
        waitForDevice(10_000) { a.currentScreen() is ChangeDrareFenFragment }
        assertEquals(string(R.string.easydens_interaction_change_stand_by_time), a.supportActionBar?.title)
        val vm = ViewModelProvider(a.currentScreen() as ChangeDrareFenFragment)[ChangeDrareFenViewModel::class.java]
        waitFor { vm.state.value.drareFen == DrareFenEnum.fiveMinutes }
        compose.onNode(hasText(string(R.string.ten_minutes)) and hasClickAction()).performClick()
        // Ten minutes is written as 600 seconds (10 × 60); standBySeconds is compared as an Int.
        waitForDevice(10_000) { easyDens.standBySeconds.toInt() == 600 && vm.state.value.drareFen == DrareFenEnum.tenMinutes }
    }

    // The device information page shows the serial number the device serves.
    @Test
    fun deviceInformationPageShowsTheSerialNumber() {
        openPage()
        val a = compose.activity
        waitFor { shows(string(R.string.device_information)) } // the row shows once the device is read
        tapRow(R.string.device_information)
        waitForDevice(10_000) { a.currentScreen() is DeviceInformationFragment }
        // The serial number appears once the information page has read it from the device.
        waitFor { shows("ED000042") }
        assertEquals(string(R.string.device_information), a.supportActionBar?.title)
        // Back to the device's page, under its own title again.
        compose.runOnUiThread { a.onBackPressedDispatcher.onBackPressed() }
        waitForDevice(10_000) { a.currentScreen() is ConnectedDeviceFragment }
        assertEquals(string(R.string.device), a.supportActionBar?.title)
    }

    // Factory reset: the reset row's alert, confirmed, sends the reset; the device's answer shows the success alert.
    @Test
    fun resetRowResetsTheDevice() {
        val vm = openPage()
        waitFor { vm.state.value.connectedDevice != null }
        tapRow(R.string.reset_device)
        // Confirming the reset alert sends the reset.
        compose.onNode(hasText(string(R.string.easydens_interaction_reset_alert_btn)) and hasClickAction()).performClick()
        // Waits with the helper's default timeout; the ViewModel's state describes the wait.
        waitForState(state = { vm.state.value }) { shows(string(R.string.easydens_interaction_reset_success_alert_title)) }
        assertEquals(1, easyDens.resets)
    }

    // Diagnosis: the stand-in holding water's density (20 °C) passes; a wrong density asks for an adjustment.
    @Test
    fun diagnosisComparesWithWater() {
        easyDens.reading = 0.9982f to 20f
        val vm = openPage()
        waitFor { vm.state.value.connectedDevice != null }
        // Each pair is a density at 20 °C and the message expected for it: 0.9982 equals water and
        // passes, while 1.0150 is 0.0168 higher and asks for an adjustment.
        for ((density, result) in listOf(0.9982f to R.string.perfect_no_problems_keep_it_up, 1.0150f to R.string.please_adjust_easydens)) {
            // The reading changes before each run, so the second diagnosis measures the wrong
            // density.
            easyDens.reading = density to 20f
            tapRow(R.string.device_diagnosis)
            compose.onNode(hasText(string(R.string.start_diagnosis)) and hasClickAction()).performClick()
            // The diagnosis reads from the device, so its end is awaited in real time before the
            // result text is checked.
            waitForDevice(20_000) { !vm.state.value.isRunningDiagnosis }
            waitFor { shows(string(result)) }
            // Closing the result returns to the page, so the next pass can tap the row again.
            compose.onNode(hasText(string(R.string.general_close)) and hasClickAction()).performClick()
        }
    }

    // Zero adjustment: a sample of 0.9990 g/cm³ at 20 °C sets the offset to water's density (-0.00079) and succeeds.
    @Test
    fun zeroAdjustmentSetsTheOffsetFromTheSample() {
        easyDens.reading = 0.9990f to 20f
        val vm = openPage()
        waitFor { vm.state.value.connectedDevice != null }
        tapRow(R.string.zero_adjustment)
        // The Start button is matched by its literal text, not a string resource.
        compose.onNode(hasText("Start") and hasClickAction()).performClick()
        waitForDevice(20_000) { !vm.state.value.isRunningZeroAdjustment }
        // The success message is the formatted resource with the device string substituted.
        waitFor { shows(compose.activity.getString(R.string.adjustment_alert_successful_message, string(R.string.device))) }
        assertEquals(-0.00079, easyDens.zeroAdjustment.first.toDouble(), 0.00001)
    }
}
