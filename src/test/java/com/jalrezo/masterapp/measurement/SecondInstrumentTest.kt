package com.jalrezo.masterapp.measurement

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.InfoType
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import deviceinfo.DeviceInfoCollection
import firmware.FirmwareVersionRepository
import kotlinx.coroutines.cancel
import no.nordicsemi.android.kotlin.ble.mock.MockEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.EasyDensStandIn
import stubs.ble.SmartRefStandIn

/**
 * A second instrument and the blacklist: the EasyDens connects from the Measure tab, the SmartRef from a tap on its own
 * measure page, and the measure line then opens the ABV screen; a SmartRef whose serial number is
 * blacklisted opens the blacklisted-device dialog as it connects there. A tap there with a SmartRef
 * in its bootloader or Bluetooth off opens the firmware update or the request to switch Bluetooth on.
 * With two SmartRefs advertising, a tap there lists both and connects the one picked.
 */
@RunWith(RobolectricTestRunner::class)
class SecondInstrumentTest {
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val suffix = "%02X".format(0xC0 + n++) // addresses of their own: the mock engine keeps servers across tests
    private val easyDens = EasyDensStandIn(address = "22:33:44:55:79:$suffix")
    private var smartRef: SmartRefStandIn? = null
    private val others = mutableListOf<SmartRefStandIn>()

    @After fun close() {
        easyDens.close(); smartRef?.close(); others.forEach { it.close() }; DeviceInfoCollection.documents.clear(); FirmwareVersionRepository.versions.clear()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    // Connects the EasyDens from the Measure tab and opens the SmartRef's measure page once the page's
    // own first search has ended.
    private fun openSmartRefPage(): MeasurementFragment {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitFor(20_000) { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(5_000) { root.getCurrentFragment() != null }
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(DeviceGroup.smartref), false) }
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == DeviceGroup.smartref }
        val page = root.getCurrentFragment() as MeasurementFragment
        waitFor(20_000) { page.viewModel.connectJob?.isActive != true }
        MockEngine.stopAdvertising(easyDens.device) // a connected EasyDens advertises no more (the mock scanner would report it to any group's scan)
        return page
    }

    // Taps the SmartRef's measure page, whose device (the stand-in with [serial]) it connects.
    private fun connectSmartRefFromItsPage(serial: String): MeasurementFragment {
        val page = openSmartRefPage()
        smartRef = SmartRefStandIn(address = "33:44:55:66:89:$suffix").apply { values[InfoType.serialNumber.uuid] = serial.toByteArray() }
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(30_000) { page.viewModel.connectJob?.isCompleted == true } // scanned, connected and checked
        return page
    }

    private fun popups(page: MeasurementFragment) = compose.activity.popupsByView[page.viewName].orEmpty().map { it.tag }

    @Test
    fun tapOnTheSecondPageConnectsItsDeviceAndTheLineOpensTheAbvScreen() {
        DeviceInfoCollection.documents["device-call-in"] = mapOf("blocked_serial_numbers" to listOf("SR0000BL"))
        val page = connectSmartRefFromItsPage("SR000042")
        val a = compose.activity
        assertEquals(true, page.viewModel.bluetoothDeviceManager.findDeviceByGroup(DeviceGroup.smartref)?.connected)
        assertEquals(false, a.getString(R.string.connecting_dots) in popups(page))
        assertEquals(R.id.measureRootFragment, a.navController.currentDestination?.id) // a clean serial number opens no dialog
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(10_000) { a.navController.currentDestination?.id == R.id.dorroRixFragment }
    }

    @Test
    fun blacklistedSerialNumberOpensItsDialogOnConnect() {
        DeviceInfoCollection.documents["device-call-in"] = mapOf("blocked_serial_numbers" to listOf("SR0000BL"))
        connectSmartRefFromItsPage("SR0000BL")
        val a = compose.activity
        waitFor(10_000) { a.navController.currentDestination?.id == R.id.blacklistedDeviceDialog }
        assertEquals("33:44:55:66:89:$suffix", a.navController.currentBackStackEntry?.arguments?.getString("deviceAddress"))
    }

    // A blocked serial number: its dialog shows the blocked message and offers disconnect, not continue.
    @Test
    fun blockedSerialNumbersDialogShowsItsMessageAndDisconnect() {
        DeviceInfoCollection.documents["device-call-in"] = mapOf("blocked_serial_numbers" to listOf("SR0000BL"), "blocked_message" to mapOf("en" to "This SmartRef is blocked."))
        connectSmartRefFromItsPage("SR0000BL")
        val a = compose.activity
        waitFor(10_000) { a.navController.currentDestination?.id == R.id.blacklistedDeviceDialog }
        val shown = { text: String -> compose.onAllNodes(hasText(text)).let { nodes -> nodes.fetchSemanticsNodes().indices.any { nodes[it].isDisplayed() } } }
        waitFor(10_000) { shown("This SmartRef is blocked.") }
        assertEquals(listOf(true, false), listOf(a.getString(R.string.settings_disconnect), a.getString(R.string.continue_button_title)).map(shown))
    }

    // The SmartRef found is in its bootloader: a tap opens its firmware update.
    @Test
    fun aDeviceInItsBootloaderFromTheSecondPageOpensTheFirmwareUpdate() {
        FirmwareVersionRepository.versions[DeviceType.SMARTREF1] = listOf(FirmwareVersionData("2", "https://firmware.example/sr.zip"))
        val page = openSmartRefPage()
        others += SmartRefStandIn(name = "SRv01 rev01 BL", address = "33:44:55:66:99:$suffix")
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        val nav = compose.activity.navController
        waitFor(30_000) { nav.currentDestination?.id == R.id.firmwareUpdateDialog }
        assertEquals("33:44:55:66:99:$suffix", nav.currentBackStackEntry?.arguments?.getString("deviceAddress"))
    }

    // Bluetooth off: a tap on the page asks to switch it on.
    @Test
    fun bluetoothOffAtATapOnTheSecondPageAsksToSwitchItOn() {
        val page = openSmartRefPage()
        val a = compose.activity
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(10_000) { shadowOf(a).peekNextStartedActivity()?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }
    }

    // Two SmartRefs advertising at a tap on the SmartRef's page: the list opens with both; the second, picked,
    // connects alone and the list closes on the measure root, the page holding that one.
    @Test
    fun thePickedOfTwoFoundFromTheSecondPageConnects() {
        val page = openSmartRefPage()
        val addresses = listOf("A1", "A2").map { "33:44:55:66:$it:$suffix" }
        others += addresses.map { SmartRefStandIn(address = it) }
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        val a = compose.activity
        waitFor(30_000) { a.navController.currentDestination?.id == R.id.multipleDevicesFragment }
        addresses.forEach { address -> waitFor(10_000) { compose.onAllNodes(hasText(address)).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNode(hasText(addresses[1]) and hasClickAction()).performClick()
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        val shown = { (a.currentScreen() as? MeasurementRootFragment)?.getCurrentFragment() as? MeasurementFragment }
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment && shown()?.getConnectedDevice()?.connected == true }
        assertEquals(DeviceGroup.smartref to addresses[1], shown()!!.deviceGroup to shown()!!.getConnectedDevice()!!.address)
        assertEquals(listOf(easyDens.device.address, addresses[1]), page.viewModel.bluetoothDeviceManager.devicesState.value.map { it.address })
    }
}
