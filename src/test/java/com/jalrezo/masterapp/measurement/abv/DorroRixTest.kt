/*
 * Runs the ABV measurement end to end under Robolectric, using simulated EasyDens and SmartRef
 * devices. connectEasyDens goes from the home screen's connect button to the measure root with the
 * EasyDens connected. connectSmartRef then drives the app's own ScanSession and ConnectUseCase in
 * a background scope until the SmartRef is in the Bluetooth device manager. openAbvScreen chains
 * the two and opens the ABV screen from the EasyDens page, and measureAbv measures there until
 * export is enabled. The helpers and several members are public, because AbvCalculationMethodTest
 * reuses this class as its setup. close() shuts the devices, cancels the background scope and the
 * manager's scope, and clears the firmware versions.
 */
package com.jalrezo.masterapp.measurement.abv

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import com.jalrezo.masterapp.enums.MeasurementMode
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.bluetooth.connect.ConnectParams
import app.bluetooth.connect.ConnectUseCase
import app.bluetooth.connect.ScanOptions
import app.bluetooth.connect.ScanResult
import app.bluetooth.connect.ScanSession
import app.bluetooth.connect.ScannedDevice
import app.bluetooth.connection.ConnectionLostException
import app.brewing.project.Project
import app.di.AppComponent
import app.dorrorix.CalculationSaver
import app.dorrorix.DorroRixViewModel
import app.resource.AccountDeleteState
import app.ui.devices.OperationResult
import com.jalrezo.masterapp.bluetooth.models.MeasurementEvent
import com.jalrezo.masterapp.data.db.dao.getByProjectId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import androidx.datastore.preferences.core.edit
import app.settings3.PreferenceKeys
import android.view.View
import kotlinx.coroutines.cancel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import firmware.FirmwareVersionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.EasyDensStandIn
import stubs.ble.SmartRefStandIn

/** The ABV measurement with the EasyDens and SmartRef stand-ins: both connect from the Measure tab. */
@RunWith(RobolectricTestRunner::class)
class DorroRixTest {
    /**
     * Shared across instances, so each test gets its own suffix starting at B0, a range apart from
     * SecondInstrumentTest's, which starts at C0.
     */
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val suffix = "%02X".format(0xB0 + n++)
    /**
     * Public so AbvCalculationMethodTest can change its reading between measurements.
     */
    val easyDens = EasyDensStandIn(address = "22:33:44:55:66:$suffix")
    /**
     * Null until connectSmartRef creates the device.
     */
    var smartRef: SmartRefStandIn? = null
    val component get() = (compose.activity.application as InjectedApplication).generatedComponent() as AppComponent

    /**
     * Runs connectSmartRef's scan and connect job off the test thread; cancelling it in close()
     * stops a scan loop that never found its device.
     */
    private val io = CoroutineScope(Dispatchers.IO)

    @After fun close() {
        easyDens.close(); smartRef?.close(); io.cancel(); FirmwareVersionRepository.versions.clear()
        component.bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    /**
     * Public because AbvCalculationMethodTest polls through it.
     */
    fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    // Connects the EasyDens from the Measure tab and returns the measure page of [group].
    private fun connectEasyDens(): MeasurementRootFragment {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitFor(20_000) { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        // Returns only once the manager reports the EasyDens connected, since the connect tap only
        // starts the connection.
        waitFor(10_000) { component.bluetoothDeviceManagerProvider.get().findDeviceByGroup(DeviceGroup.easydens)?.connected == true }
        return root
    }

    /**
     * Moves the pager to the page of the given group, waits until that page is current, and
     * returns it once its stopJob is no longer running; a null stopJob also passes.
     */
    private fun page(root: MeasurementRootFragment, group: DeviceGroup): MeasurementFragment {
        waitFor(5_000) { root.getCurrentFragment() != null }
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(group), false) }
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == group }
        // The stop of its device as the page first shows (continuous mode) has ended: the ABV
        // screen's measurement does not wait for it (the page's own does).
        return (root.getCurrentFragment() as MeasurementFragment).also { page -> waitFor(5_000) { page.viewModel.stopJob?.isActive != true } }
    }

    // Each tap (the measure line; in continuous mode the stop row ends the measurement before the
    // next) shows the stand-in's density: the page's stop, still running on the device, stopped
    // the new measurement and no value came.
    @Test
    fun easyDensMeasuresTheStandInsDensity() {
        val page = page(connectEasyDens(), DeviceGroup.easydens)
        // Two different densities, so the second check cannot pass on a value left over from the
        // first tap.
        for (density in listOf(1.0100f, 1.0452f)) {
            easyDens.reading = density to 18.5f
            // Both clicks are posted in one UI-thread block, so the stop row always runs before
            // the measure line.
            compose.runOnUiThread { page.binding.linearLayout.performClick(); page.binding.measurementLine.root.performClick() }
            // Each pass waits until primaryValue matches its own density within 1e-4.
            waitFor(20_000) { page.viewModel.primaryValue?.let { Math.abs(it - density) < 1e-4 } == true }
        }
        // The temperature both readings were given is the one read back as secondaryValue.
        assertEquals(18.5, page.viewModel.secondaryValue!!, 1e-4)
    }

    // Connects the SmartRef stand-in as the ABV screen connects its missing instrument: a scan for
    // the group, then ConnectUseCase on the device found.
    private fun connectSmartRef(name: String) {
        // The name is passed through so openAbvScreen can choose how the SmartRef advertises.
        val standIn = SmartRefStandIn(name, "33:44:55:66:77:$suffix").also { smartRef = it }
        standIn.reading = 1.3400f to 20f
        val c = component
        val manager = c.bluetoothDeviceManagerProvider.get()
        // The scan and connect use cases are built by hand from the component's own dependencies,
        // running on Dispatchers.IO.
        val scan = ScanSession(Dispatchers.IO, compose.activity, c.dataStoreRepositoryProvider.get(), manager)
        val connect = ConnectUseCase(Dispatchers.IO, compose.activity, manager, c.logRepositoryProvider.get())
        val job = io.async {
            var device: ScannedDevice? = null
            while (device == null) { // until the stand-in's advertising is seen
                // Each pass takes the first batch result of a scan for the SmartRef group; if it
                // holds no SmartRef, the loop scans again.
                val found = scan(ScanOptions(DeviceGroup.smartref, true)).filterIsInstance<AccountDeleteState.SampleBatchResult>().first().data as ScanResult
                device = found.results.map { it as ScannedDevice }.firstOrNull { it.deviceType.deviceGroup == DeviceGroup.smartref }
            }
            // The job waits for the connect flow's first batch result, whatever its outcome; the
            // wait below then checks the manager.
            connect(ConnectParams(device)).first { it is AccountDeleteState.SampleBatchResult }
        }
        waitFor(20_000) { job.isCompleted && manager.findDeviceByGroup(DeviceGroup.smartref) != null } // connected, or found in its bootloader
    }

    // Both instruments connected, the ABV screen's measure button measures both: their readings, taken
    // together, run the view model's ABV calculation.
    fun measureAbv(): DorroRixViewModel {
        // The SmartRef is connected before the ABV screen opens, so the measure button reaches
        // both instruments.
        val screen = openAbvScreen()
        compose.runOnUiThread { screen.binding.measureActionButton.performClick() }
        // isExportEnabled is the signal that both readings arrived and the calculation ran.
        waitFor(30_000) { screen.viewModel.isExportEnabled.get() }
        return screen.viewModel
    }

    // The title saves the readings as an ABV recording of the one batch there is (ProjectLoader).
    @Test
    fun savedAbvMeasurementIsStoredOnTheBatch() {
        val project = Project(name = "Helles")
        // The batch is stored before the measurement, so the save has a batch to attach the
        // recording to.
        runBlocking { component.recordDaoProvider.get().upsertAndSync(project, false) }
        measureAbv()
        // The tap on the title performs the save.
        compose.runOnUiThread { (compose.activity.currentScreen() as DorroRixFragment).binding.measureTitleView.performClick() }
        val dao = component.localDaoProvider.get().dao
        // The save is asynchronous, so the record count is polled before the single record is
        // read.
        waitFor(10_000) { runBlocking { dao.getByProjectId(project.id) }.isNotEmpty() }
        // single() also asserts that exactly one recording was stored.
        val stored = runBlocking { dao.getByProjectId(project.id) }.single()
        assertEquals(1.0080, stored.density, 1e-4)
        assertEquals(1.3400, stored.refractiveIndex, 1e-4)
    }

    // Without both readings nothing is stored and the save reports a lost connection.
    @Test
    fun saveWithoutAMeasurementIsRefused() {
        // A view model scoped to the activity that has measured nothing, so it holds neither
        // reading.
        val vm = ViewModelProvider(compose.activity)[DorroRixViewModel::class.java]
        val project = Project(name = "Bock")
        runBlocking { component.recordDaoProvider.get().upsertAndSync(project, false) }
        var result: OperationResult? = null
        // The liveData builder only runs CalculationSaver once observed; observing needs the main
        // thread, hence runOnUiThread.
        compose.runOnUiThread { liveData<OperationResult> { CalculationSaver(vm, project.id).run(this) }.observe(compose.activity) { result = it } }
        waitFor(10_000) { result != null }
        // Both the error flag and its exception type are checked, so a different failure does not
        // pass.
        assertTrue(result!!.isError && result!!.throwable is ConnectionLostException)
        assertTrue(runBlocking { component.localDaoProvider.get().dao.getByProjectId(project.id) }.isEmpty())
    }

    // The ABV screen from the start: with both instruments connected, the measure page's measure line opens
    // the ABV screen, whose measure button measures both and shows the ABV.
    private fun openAbvScreen(smartRefName: String = "SmartRef"): DorroRixFragment {
        // Set before connecting, so the first measurement already returns 1.0080.
        easyDens.reading = 1.0080f to 20f
        val root = connectEasyDens()
        // The SmartRef page's own scan (none advertising yet) has ended: the stand-in comes after it.
        waitFor(10_000) { root.childFragmentManager.fragments.none { it is MeasurementFragment && it.viewModel.connectJob?.isActive == true } }
        connectSmartRef(smartRefName)
        // The ABV screen is reached through the EasyDens page's measure line once both instruments
        // are connected.
        val measurePage = page(root, DeviceGroup.easydens)
        compose.runOnUiThread { measurePage.binding.measurementLine.root.performClick() }
        waitFor(10_000) { compose.activity.navController.currentDestination?.id == R.id.dorroRixFragment }
        // The destination changes before its fragment becomes current, so the two are waited for
        // separately.
        waitFor(5_000) { compose.activity.currentScreen() is DorroRixFragment }
        return compose.activity.currentScreen() as DorroRixFragment
    }

    @Test
    fun measureButtonWithBothInstrumentsOpensTheAbvScreenShowingTheAbv() {
        val vm = measureAbv()
        assertEquals(1.0080, vm.densityValue, 1e-4)
        assertEquals(1.3400, vm.refractValue, 1e-4)
        val result = (compose.activity.currentScreen() as DorroRixFragment).binding.measureResultBinding
        // Waits for the result block to be visible and its text to parse as a number.
        waitFor(30_000) { result.root.visibility == View.VISIBLE && result.statusText.text.toString().toDoubleOrNull() != null }
        // The assertion message carries the shown text, so a failure reports the value displayed.
        assertTrue("ABV ${result.statusText.text}", result.statusText.text.toString().toDouble() in 2.0..8.0)
    }

    // The free ABV limit (20 a month, unpaid, not signed in): the 21st measurement opens the paywall
    // instead of showing an ABV.
    @Test
    fun twentyFirstAbvInAMonthUnpaidOpensThePaywall() {
        // The current time in milliseconds, used as the base for the stored timestamps.
        val now = System.currentTimeMillis()
        runBlocking {
            // Twenty timestamps are written directly into the datastore, one day apart: it = 1
            // gives now minus 86,400,000 ms and it = 20 gives now minus 20 days.
            component.dataStoreRepositoryProvider.get().dataStore.edit { p ->
                p[PreferenceKeys.abvMeasurementCount] = (1..20).map { (now - it * 86_400_000L).toString() }.toSet()
            }
        }
        val screen = openAbvScreen()
        compose.runOnUiThread { screen.binding.measureActionButton.performClick() }
        waitFor(30_000) { compose.activity.navController.currentDestination?.id == R.id.purchaseDialog }
        // No number may be shown in place of the ABV once the paywall opens.
        assertEquals(null, screen.binding.measureResultBinding.statusText.text.toString().toDoubleOrNull())
    }

    // The devices-connection row with the EasyDens gone (switched off): the SmartRef there is in its
    // bootloader, and a tap on the row opens its firmware update.
    @Test
    fun theDevicesRowWithAnInstrumentGoneOpensTheOthersBootloaderUpdate() {
        // One firmware version for SMARTREF1 is registered before the ABV screen opens, so the
        // update dialog has a version to show.
        FirmwareVersionRepository.versions[DeviceType.SMARTREF1] = listOf(FirmwareVersionData("2", "https://firmware.example/sr.zip"))
        // openAbvScreen passes this name on to connectSmartRef, so the SmartRef advertises under
        // it.
        val screen = openAbvScreen("SRv01 rev01 BL")
        easyDens.disconnect()
        // The row is only checked once the manager no longer holds any EasyDens.
        waitFor(10_000) { component.bluetoothDeviceManagerProvider.get().findDeviceByGroup(DeviceGroup.easydens) == null }
        val row = screen.binding.devicesConnectionBinding.root
        assertTrue(row.isShown)
        compose.runOnUiThread { row.performClick() }
        val nav = compose.activity.navController
        waitFor(10_000) { nav.currentDestination?.id == R.id.firmwareUpdateDialog }
        // The address is that of the device connectSmartRef created, with this test's suffix.
        assertEquals("33:44:55:66:77:$suffix", nav.currentBackStackEntry?.arguments?.getString("deviceAddress"))
    }

    // The measure button measures again and again (the third one never finished), each time showing the
    // ABV of the stand-ins' density 1.0080 and RI 1.3400.
    private fun measureThreeTimes(screen: DorroRixFragment) = repeat(3) {
        compose.runOnUiThread { screen.binding.measureActionButton.performClick() }
        assertFalse(screen.viewModel.isExportEnabled.get()) // this tap's measurement started: the wait below is for its result
        waitFor(30_000) { screen.viewModel.isExportEnabled.get() }
        assertEquals(1.0080, screen.viewModel.densityValue, 1e-4)
        // Every pass must show the same ABV, 3.3 within 0.05, since the readings never change.
        assertEquals("ABV", 3.3, screen.binding.measureResultBinding.statusText.text.toString().toDouble(), 0.05)
    }

    /**
     * The three measurements run in the default measurement mode; the next test repeats them in
     * quick mode.
     */
    @Test
    fun theAbvScreenMeasuresMoreThanTwice() = measureThreeTimes(openAbvScreen())

    // Settings -> Measurement mode -> quick: the EasyDens stops after its first value (its samples then
    // cleared), and the ABV screen still measures with the density it received.
    @Test
    fun inQuickModeTheAbvScreenMeasuresMoreThanTwice() {
        val a = compose.activity
        // Settings is opened through the view with id settings_graph, then the mode is changed
        // through its composable rows.
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        compose.onNodeWithText(a.getString(R.string.measurement_mode)).performClick()
        compose.onNodeWithText(MeasurementMode.quick.title(a)).performClick()
        val settings = component.dataStoreRepositoryProvider.get()
        // The mode change is confirmed in the datastore before leaving, so the measurement below
        // runs in quick mode.
        waitFor(10_000) { runBlocking { settings.measurementModeFlow.first() } == MeasurementMode.quick }
        // The tap on the measure view returns to the Measure tab, where openAbvScreen begins.
        compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
        measureThreeTimes(openAbvScreen())
    }

    // The ABV onboarding from the ABV screen: its hint, shown until calibrated, opens the ABV onboarding, which
    // with both instruments connected starts at the put-sample step (1 of 2).
    @Test
    fun theHintOpensTheAbvOnboarding() {
        val screen = openAbvScreen()
        // The hint is expected to be visible, as the device is not yet calibrated.
        assertEquals(View.VISIBLE, screen.binding.measureHintView.visibility)
        compose.runOnUiThread { screen.binding.measureHintView.performClick() }
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
        // Finds the current step by walking down: the onboarding root's child manager, then its
        // dialog nav host, then that host's primary fragment.
        fun step() = host.fragments.filterIsInstance<OnboardingABVRootFragment>().firstOrNull()?.childFragmentManager
            ?.findFragmentById(R.id.dialogNavHostContainer)?.childFragmentManager?.primaryNavigationFragment as? OnboardingABVStepFragment
        // Waits until the step's view model has a step, so its title and counter have been set.
        waitFor(10_000) { step()?.viewModel?.step != null }
        assertEquals(compose.activity.getString(R.string.onboarding_abv_put_sample_title), step()!!.viewModel.title)
        // The counter is the step format string filled with 1 and 2.
        assertEquals(compose.activity.getString(R.string.onboarding_step_x_of_y_format, 1, 2), step()!!.viewModel.stepCounter)
    }
}
