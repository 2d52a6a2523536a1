package com.jalrezo.masterapp.measurement

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import app.brewing.project.Project
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.SmartRefStandIn

/** Measure on the SmartRef's page and Save to batch; the stand-in answers the measure command with its reading. */
@RunWith(RobolectricTestRunner::class)
class MeasureTest {
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = SmartRefStandIn(address = "11:22:33:44:55:" + ("%02X".format(0xA0 + n++)))

    @After fun close() {
        standIn.close()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    // Connects the stand-in from the Measure tab and returns the SmartRef's measure page.
    private fun smartRefPage(): MeasurementFragment {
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
        return (root.getCurrentFragment() as MeasurementFragment).also { page -> waitFor(5_000) { page.getConnectedDevice()?.connected == true } }
    }

    @Test
    fun measureShowsTheStandInsReading() {
        standIn.reading = 1.3330f to 20f
        val page = smartRefPage()
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null }
        assertEquals(1.3330, page.viewModel.primaryValue!!, 1e-4)
        assertEquals(20.0, page.viewModel.secondaryValue!!, 1e-4)
        // The result view shows the reading in the refractometer's unit.
        waitFor(5_000) { page.binding.measureUnitBubble.leftItemView.text.toString() == page.viewModel.resultValue.get() }
        assertNotEquals("—", page.viewModel.resultValue.get())
    }

    @Test
    fun saveAsksForABatchThenStoresTheReadingOnIt() {
        val a = compose.activity
        val batch = Project(name = "Pils")
        runBlocking { ((a.application as InjectedApplication).generatedComponent() as AppComponent).appDatabaseProvider.get().projectDao().insert(batch) }
        standIn.reading = 1.3330f to 20f
        val page = smartRefPage()
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null }
        // No batch chosen yet: Save opens the choose-project dialog.
        compose.runOnUiThread { page.binding.actionButton.performClick() }
        waitFor(5_000) { a.navController.currentDestination?.id == R.id.chooseProjectDialog }
        waitFor(5_000) { compose.onAllNodes(hasText("Pils")).fetchSemanticsNodes().isNotEmpty() }
        val pils = compose.onAllNodes(hasText("Pils") and hasClickAction()).fetchSemanticsNodes().first()
        compose.runOnUiThread { pils.config[SemanticsActions.OnClick].action!!.invoke() }
        val dao = page.viewModel.projectDataRepository.dao
        waitFor(10_000) { runBlocking { dao.getAllByProjectId(batch.id) }.isNotEmpty() }
        val reading = runBlocking { dao.getAllByProjectId(batch.id) }.single()
        assertEquals(1.3330, reading.measuredValue!!, 1e-4)
        assertEquals(20.0, reading.temperature, 1e-4)
        assertEquals(R.id.measureRootFragment, a.navController.currentDestination?.id)
    }

    // Each tap measures anew: a tap right after a reading, while that measurement's stop still runs
    // on the device, shows the new reading (it measured NaN, "—", every other tap).
    @Test
    fun eachTapShowsTheNewReading() {
        val page = smartRefPage()
        for (raw in listOf(1.3412f, 1.3450f)) {
            standIn.reading = raw to 22.5f
            compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
            waitFor(20_000) { !page.viewModel.isLoading.get() }
            assertEquals(raw.toDouble(), page.viewModel.primaryValue!!, 1e-4)
        }
        assertNotEquals("—", page.viewModel.resultValue.get())
    }

    // An out-of-range sample (RI 1.62) and a device error code show their popups, not a bare "—".
    @Test
    fun outOfRangeAndDeviceErrorShowTheirPopups() {
        val page = smartRefPage()
        val popups = { compose.activity.popupsByView[page.viewName].orEmpty().map { it.tag } }
        standIn.reading = 1.62f to 22.5f
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { popups().contains(compose.activity.getString(R.string.home_values_out_of_range)) }
        standIn.error = SmartRefConstants.Error.getTemperature.bit
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { popups().contains(SmartRefConstants.Error.getTemperature.message) }
    }
}
