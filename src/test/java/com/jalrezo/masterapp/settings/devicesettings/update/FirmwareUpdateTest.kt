package com.jalrezo.masterapp.settings.devicesettings.update

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import no.nordicsemi.android.dfu.DfuBaseService
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.connecteddevice.ConnectedDeviceViewModel
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.firmwareupdate.FirmwareUpdateViewModel
import app.firmwareupdate.launchFirmwareUpdate
import app.permissions.RequiredPermissions
import com.google.firebase.storage.FirebaseStorage
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.devicesettings.ConnectedDeviceFragment
import firmware.FirmwareVersionRepository
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.ble.EasyDensStandIn

/** The firmware update dialog of the EasyDens stand-in, opened from its connected-device page. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val address = "22:33:44:55:78:A0"
    private var easyDens: EasyDensStandIn? = null
    private val component get() = (compose.activity.application as InjectedApplication).generatedComponent() as AppComponent
    /**
     * Every seeded release points at this path; only the first test stores a file under it.
     */
    private val url = "gs://firmware/ed2.zip"

    /**
     * Clears the release and file maps the tests seed, since they outlive a single test, and
     * cancels the device manager's scope.
     */
    @After fun close() {
        easyDens?.close()
        component.bluetoothDeviceManagerProvider.get().scope.cancel()
        FirmwareVersionRepository.versions.clear()
        FirebaseStorage.files.clear()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun string(id: Int) = compose.activity.getString(id)
    /**
     * Like waitFor but with its own timeout, and the current destination's label describes the
     * wait.
     */
    private fun waitForDevice(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    // Connects the stand-in from the Measure tab and opens its page from Settings -> Manage my devices -> its row.
    private fun openPage(battery: Int) {
        easyDens = EasyDensStandIn(address = address, battery = battery)
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitFor { compose.onAllNodes(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitForDevice(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        waitForDevice(20_000) { component.bluetoothDeviceManagerProvider.get().findDeviceByGroup(DeviceGroup.easydens)?.connected == true }
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(string(R.string.manage_my_devices)))
        compose.onNode(hasText(string(R.string.manage_my_devices)) and hasClickAction()).performClick()
        waitFor { shows(DeviceType.ED2.deviceName(a)) }
        compose.onNode(hasText(DeviceType.ED2.deviceName(a)) and hasClickAction()).performClick()
        waitForDevice(10_000) { a.currentScreen() is ConnectedDeviceFragment }
        waitFor { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() } // the device is loaded
    }

    // Opens the dialog as the page's firmware handler does (FirmwareNavigationHandler), unless the page already did.
    private fun openDialog(navigate: Boolean = true): FirmwareUpdateViewModel {
        if (navigate) compose.runOnUiThread {
            compose.activity.navController.navigate(R.id.action_connectedDeviceFragment_to_firmwareUpdateDialog, bundleOf("deviceAddress" to address))
        }
        waitFor { compose.activity.navController.currentDestination?.id == R.id.firmwareUpdateDialog }
        // Dialog destinations are added to the NavHostFragment's child fragment manager, so the
        // search looks there; single() fails if none or several are present.
        val dialog = compose.activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager.fragments
            .filterIsInstance<FirmwareUpdateFragment>().single()
        return ViewModelProvider(dialog)[FirmwareUpdateViewModel::class.java]
    }

    // The page's Update row finds the newer release and opens the dialog; Start downloads it and hands it to the DFU service.
    @Test
    fun updateRowOpensTheDialogAndStartsTheDfu() {
        FirmwareVersionRepository.versions[DeviceType.ED2] = listOf(FirmwareVersionData("100000000", url))
        // Four bytes stored under the release's path, so the download returns a file.
        FirebaseStorage.files[url] = byteArrayOf(0x50, 0x4B, 3, 4)
        openPage(battery = 64)
        // Once the page has read the device's LED intensity and stand-by time, their rows push the Update row below
        // the fold: the tap waits for those reads. Not for the rows themselves: under the test rule the page's reads
        // resume on the Bluetooth threads, and a value written there while the list is measured can stay out of it.
        val page = ViewModelProvider(compose.activity.currentScreen() as ConnectedDeviceFragment)[ConnectedDeviceViewModel::class.java]
        // Both reads must be done: deviceInfoState and bootloaderState hold values only after the
        // page has read them.
        waitFor { page.state.value.connectedDevice?.run { deviceInfoState.value != null && bootloaderState.value != null } == true }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(string(R.string.update)))
        compose.onNode(hasText(string(R.string.update)) and hasClickAction()).performClick()
        // The row tap already navigated, so openDialog only waits; isFirmwareAvailable turns true
        // once the check has found the release.
        val vm = openDialog(navigate = false).also { waitFor { it.state.value.isFirmwareAvailable } }
        compose.onNode(hasText(string(R.string.start_update)) and hasClickAction()).performClick()
        val app = shadowOf(compose.activity.application)
        // Start launches DfuService; peekNextStartedService looks at the queued intent without
        // taking it, so the next line can read it again.
        waitForDevice(20_000) { app.peekNextStartedService()?.component?.className == DfuService::class.java.name }
        assertEquals(address, app.peekNextStartedService()!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        waitFor { vm.state.value.isUpdating }
        // The DFU service's progress broadcast reaches the dialog's progress text.
        val progress = Intent(DfuBaseService.BROADCAST_PROGRESS).putExtra(DfuBaseService.EXTRA_DATA, 40).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address)
        // The broadcast is resent on every poll, so sends that arrive before the dialog's receiver
        // is registered are followed by more until progressPercent reads 40.
        waitFor { LocalBroadcastManager.getInstance(compose.activity).sendBroadcast(progress); vm.state.value.progressPercent == 40 }
        // The progress text is the formatted resource with the device string and 40.
        waitFor { shows(compose.activity.getString(R.string.updating_your_easydens, string(R.string.device), 40)) }
    }

    // Below the device type's 10 %, the dialog only explains why; closing it returns to the page.
    @Test
    fun lowBatteryShowsTheAlertAndNeverChecks() {
        FirmwareVersionRepository.versions[DeviceType.ED2] = listOf(FirmwareVersionData("100000000", url))
        // A battery of 5 is under the 10 % limit, so the dialog shows the low-battery alert
        // instead of checking for a release.
        openPage(battery = 5)
        val vm = openDialog()
        waitFor { vm.state.value.showBatteryLowAlert && shows(string(R.string.update_not_possible_low_battery_message)) }
        // No release is marked available, since no check ran.
        assertEquals(false, vm.state.value.isFirmwareAvailable)
        compose.onNode(hasText(string(R.string.general_close)) and hasClickAction()).performClick()
        // Closing the alert leaves the dialog and lands back on the page.
        waitFor { compose.activity.navController.currentDestination?.id == R.id.connectedDeviceFragment }
    }

    // The release's file is not in storage: the update-failed alert; closing it returns to the page without a result.
    @Test
    fun missingFileShowsUpdateFailed() {
        // A release is listed but no file is stored under url, so its download finds nothing.
        FirmwareVersionRepository.versions[DeviceType.ED2] = listOf(FirmwareVersionData("100000000", url))
        openPage(battery = 64)
        val vm = openDialog().also { waitFor { it.state.value.isFirmwareAvailable } }
        // The update is started directly through launchFirmwareUpdate on the UI thread, not
        // through the Start button.
        compose.runOnUiThread { vm.launchFirmwareUpdate() }
        waitFor { vm.state.value.showUpdateFailedAlert && shows(compose.activity.getString(R.string.update_failed_alert_msg, string(R.string.device))) }
        compose.onNode(hasText(string(R.string.general_close)) and hasClickAction()).performClick()
        waitFor { compose.activity.navController.currentDestination?.id == R.id.connectedDeviceFragment }
        // After the return, the success message is not on screen.
        assertEquals(false, shows(compose.activity.getString(R.string.update_successful_alert_msg, string(R.string.device))))
    }

    // An EasyDens in its bootloader and no release: the Measure tab opens the dialog, which shows the download-failed alert.
    @Test
    fun bootloaderWithoutAReleaseShowsDownloadFailed() {
        easyDens = EasyDensStandIn(name = "EasyUpdate", address = address)
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitFor { compose.onAllNodes(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(string(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        // The app opens the dialog by itself after Connect, so openDialog only waits for it.
        val vm = openDialog(navigate = false)
        waitFor { vm.state.value.showDownloadFailedAlert && shows(string(R.string.update_download_failed_alert_msg)) }
    }

    // No newer release: the download-failed alert, and the start button stays disabled.
    @Test
    fun noReleaseShowsDownloadFailed() {
        // No release is seeded for ED2, so the check finds nothing newer.
        openPage(battery = 64)
        val vm = openDialog()
        waitFor { vm.state.value.showDownloadFailedAlert && shows(string(R.string.update_download_failed_alert_msg)) }
        // Without a release, isFirmwareAvailable stays false, which keeps the start button
        // disabled.
        assertEquals(false, vm.state.value.isFirmwareAvailable)
    }
}
