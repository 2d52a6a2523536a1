package com.jalrezo.masterapp.measurement

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.Lifecycle
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.di.AppComponent
import app.di.InjectedApplication
import app.di.waitForState
import app.measurement.ui.MeasurementFragment
import app.permissions.RequiredPermissions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.EasyDensStandIn
import stubs.ble.SmartRefStandIn
import java.time.Duration

/** Measure on the SmartRef's and the EasyDens's pages, and save a reading; the stand-ins answer the measure command with their readings. */
@RunWith(RobolectricTestRunner::class)
class MeasureTest {
    companion object { var n = 0 }
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val standIn = SmartRefStandIn(address = "11:22:33:44:55:" + ("%02X".format(0xA0 + n++)))
    private var easyDens: EasyDensStandIn? = null

    @After fun close() {
        standIn.close(); easyDens?.close()
        ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).bluetoothDeviceManagerProvider.get().scope.cancel()
    }

    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, { "at ${compose.activity.navController.currentDestination?.label}" }, condition)

    // Connects the stand-in from the Measure tab and returns the measure page of [group].
    private fun measurePage(group: DeviceGroup = DeviceGroup.smartref): MeasurementFragment {
        val a = compose.activity
        shadowOf(a.application as Application).grantPermissions(*RequiredPermissions.permissions)
        shadowOf((a.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        waitFor(20_000) { compose.onAllNodes(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(a.getString(R.string.initial_home_screen_connect)) and hasClickAction()).performClick()
        waitFor(20_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        val root = a.currentScreen() as MeasurementRootFragment
        waitFor(5_000) { root.getCurrentFragment() != null }
        compose.runOnUiThread { root.binding.viewPager.setCurrentItem(root.adapter.groups.indexOf(group), false) }
        waitFor(5_000) { (root.getCurrentFragment() as? MeasurementFragment)?.deviceGroup == group }
        return (root.getCurrentFragment() as MeasurementFragment).also { page -> waitFor(5_000) { page.getConnectedDevice()?.connected == true } }
    }

    // What the page shows of its reading: the result, its unit and the temperature; null while the result is not shown.
    private fun shown(page: MeasurementFragment): List<String>? = page.binding.measureUnitBubble.run {
        listOf(leftItemView, leftItemBinding.root.requireViewById<TextView>(R.id.bubbleTitle), rightItemView)
    }.takeIf { views -> views.all(View::isShown) }?.map { it.text.toString() }

    // The EasyDens stand-in, advertising alone (the SmartRef's stops).
    private fun easyDensAlone() = EasyDensStandIn(address = "22:33:44:55:77:" + ("%02X".format(0xA0 + n++))).also { standIn.close(); easyDens = it }

    // Settings -> Measurement mode -> quick, then back to the Measure tab.
    private fun quickMode() {
        val a = compose.activity
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        compose.onNodeWithText(a.getString(R.string.measurement_mode)).performClick()
        compose.onNodeWithText(MeasurementMode.quick.title(a)).performClick()
        val settings = ((a.application as InjectedApplication).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        waitFor(10_000) { runBlocking { settings.measurementModeFlow.first() } == MeasurementMode.quick }
        compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
    }

    // Each tap on the measure line measures the reading given to the stand-in ([set]) and the page shows it: result, unit, temperature.
    private fun eachTapShows(page: MeasurementFragment, set: (Pair<Float, Float>) -> Unit, readings: List<Pair<Pair<Float, Float>, List<String>>>) {
        for ((reading, expected) in readings) {
            set(reading)
            compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
            waitForState(20_000, { "showing ${shown(page)}" }) { shown(page) == expected && !page.viewModel.isLoading.get() }
        }
    }

    @Test
    fun measureShowsTheStandInsReading() {
        standIn.reading = 1.3330f to 20f
        val page = measurePage()
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null }
        assertEquals(1.3330, page.viewModel.primaryValue!!, 1e-4)
        assertEquals(20.0, page.viewModel.secondaryValue!!, 1e-4)
        // The result view shows the reading in the refractometer's unit.
        waitFor(5_000) { shown(page)?.first() == page.viewModel.resultValue.get() }
        assertNotEquals("—", page.viewModel.resultValue.get())
    }

    // Higher resolution (premium, here the debug switch): the result's extra last digit shows dimmed; the temperature beside it has none.
    @Test
    fun higherResolutionDimsTheResultsLastDigit() {
        val settings = ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        runBlocking { settings.setDebugPremium(true); settings.setHigherResolutionEnabled(true) }
        standIn.reading = 1.3434f to 20f
        val page = measurePage()
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitForState(20_000, { "showing ${shown(page)}" }) { shown(page) == listOf("7.10", "°Bx", "20.0") }
        val dimmed = { v: TextView -> (v.text as? Spanned)?.run { getSpans(0, length, ForegroundColorSpan::class.java).map { getSpanStart(it) } }.orEmpty() }
        assertEquals(listOf(3), dimmed(page.binding.measureUnitBubble.leftItemView))
        assertEquals(emptyList<Int>(), dimmed(page.binding.measureUnitBubble.rightItemView))
    }

    // Quick mode: each of three taps shows its own reading, its unit and the temperature.
    @Test
    fun eachQuickTapShowsItsReading() {
        quickMode()
        eachTapShows(measurePage(), { standIn.reading = it }, listOf(
            (1.3434f to 20f) to listOf("7.1", "°Bx", "20.0"),
            (1.3502f to 19f) to listOf("11.5", "°Bx", "19.0"),
            (1.3391f to 21.5f) to listOf("4.3", "°Bx", "21.5")))
    }

    // The same on the EasyDens's page (the EasyDens alone connected).
    @Test
    fun eachQuickTapOnTheEasyDensPageShowsItsReading() {
        val easyDens = easyDensAlone()
        quickMode()
        eachTapShows(measurePage(DeviceGroup.easydens), { easyDens.reading = it }, listOf(
            (1.0100f to 20f) to listOf("3.0", "°Bx", "20.0"),
            (1.0452f to 18.5f) to listOf("11.6", "°Bx", "18.5"),
            (1.0300f to 21f) to listOf("8.1", "°Bx", "21.0")))
    }

    // Continuous mode (the default) on the EasyDens's page: its readings show while it measures, and stay after Stop.
    @Test
    fun aContinuousReadingShowsWhileMeasuringAndAfterStop() {
        easyDensAlone().reading = 1.0452f to 18.5f
        val page = measurePage(DeviceGroup.easydens)
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        val reading = listOf("11.6", "°Bx", "18.5")
        waitForState(20_000, { "showing ${shown(page)}" }) { shown(page) == reading && page.viewModel.isLoading.get() && page.binding.linearLayout.isShown }
        compose.runOnUiThread { page.binding.linearLayout.performClick() } // Stop
        waitFor(5_000) { !page.viewModel.isLoading.get() }
        assertEquals(reading, shown(page))
    }

    // Continuous mode: a new reading while it measures replaces the one shown.
    @Test
    fun aContinuousMeasurementShowsEachNewReading() {
        val easyDens = easyDensAlone().apply { reading = 1.0100f to 20f }
        val page = measurePage(DeviceGroup.easydens)
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitForState(20_000, { "showing ${shown(page)}" }) { shown(page) == listOf("3.0", "°Bx", "20.0") }
        easyDens.reading = 1.0452f to 18.5f
        waitForState(20_000, { "showing ${shown(page)}" }) { shown(page) == listOf("11.6", "°Bx", "18.5") }
    }

    // The popups of [page] on screen, by their texts.
    private fun shownPopups(page: MeasurementFragment) = compose.activity.popupsByView[page.viewName].orEmpty().filter { it.root.isShown }.map { it.tag }

    // No batch chosen yet: Save opens the choose-project dialog; [batch] picked there stores the reading, and the page shows "Saved to".
    private fun saveTo(page: MeasurementFragment, batch: Project): List<ProjectData> {
        val a = compose.activity
        compose.runOnUiThread { page.binding.actionButton.performClick() }
        waitFor(5_000) { a.navController.currentDestination?.id == R.id.chooseProjectDialog }
        waitFor(5_000) { compose.onAllNodes(hasText(batch.projectName)).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodes(hasText(batch.projectName) and hasClickAction()).fetchSemanticsNodes().first()
        compose.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        val dao = page.viewModel.projectDataRepository.dao
        waitFor(10_000) { runBlocking { dao.getAllByProjectId(batch.id) }.isNotEmpty() }
        waitFor(5_000) { a.getString(R.string.saved_to, batch.projectName) in shownPopups(page) }
        return runBlocking { dao.getAllByProjectId(batch.id) }
    }

    private fun storedBatch(name: String) = Project(name = name).also { batch ->
        runBlocking { ((compose.activity.application as InjectedApplication).generatedComponent() as AppComponent).appDatabaseProvider.get().projectDao().insert(batch) }
    }

    @Test
    fun saveAsksForABatchThenStoresTheReadingOnIt() {
        val batch = storedBatch("Pils")
        standIn.reading = 1.3330f to 20f
        val page = measurePage()
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null }
        val reading = saveTo(page, batch).single()
        assertEquals(1.3330, reading.measuredValue!!, 1e-4)
        assertEquals(20.0, reading.temperature, 1e-4)
        assertEquals(R.id.measureRootFragment, compose.activity.navController.currentDestination?.id)
    }

    // Back on the Measure tab the page does not replay its last save: no choose-project dialog after a Save
    // closed without a batch, no "Saved to" beside a reading taken after the saves.
    @Test
    fun comingBackToTheMeasureTabReplaysNoSave() {
        val a = compose.activity
        val batch = storedBatch("Sylvaner 5")
        quickMode()
        val page = measurePage()
        val measure = { raw: Float ->
            standIn.reading = raw to 20f
            compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
            waitFor(20_000) { page.viewModel.primaryValue?.let { Math.abs(it - raw) < 1e-4 } == true && !page.viewModel.isLoading.get() }
        }
        // Settings, then Measure: the page's view is made anew.
        val backToMeasure = {
            compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
            waitFor(5_000) { page.view == null }
            compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
            waitFor(5_000) { page.view?.isShown == true }
            compose.waitForIdle()
        }
        measure(1.3330f)
        compose.runOnUiThread { page.binding.actionButton.performClick() }
        waitFor(5_000) { a.navController.currentDestination?.id == R.id.chooseProjectDialog }
        compose.runOnUiThread { a.navController.popBackStack() }
        backToMeasure()
        assertEquals(R.id.measureRootFragment, a.navController.currentDestination?.id)
        saveTo(page, batch)
        // Saves in a row, of the same reading and of a new one: each stores it and shows "Saved to".
        val savedTo = a.getString(R.string.saved_to, batch.projectName)
        for ((raw, count) in listOf(null to 2, 1.3450f to 3)) {
            raw?.let { measure(it); waitFor(5_000) { savedTo !in shownPopups(page) } }
            compose.runOnUiThread { page.binding.actionButton.performClick() }
            waitFor(10_000) { runBlocking { page.viewModel.projectDataRepository.dao.getAllByProjectId(batch.id) }.size == count && savedTo in shownPopups(page) }
        }
        measure(1.3391f)
        backToMeasure()
        assertEquals(emptyList<String>(), shownPopups(page))
    }

    // The EasyDens's page: an out-of-range density shows its popup, a reading in range takes it away, saving it shows
    // "Saved to", which leaves by itself while a later out-of-range popup stays.
    @Test
    fun theEasyDensPageShowsItsOutOfRangeAndSavedToPopups() {
        val batch = storedBatch("Rosé")
        val easyDens = easyDensAlone()
        quickMode()
        val page = measurePage(DeviceGroup.easydens)
        val outOfRange = compose.activity.getString(R.string.home_values_out_of_range)
        easyDens.reading = 1.8f to 20f
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { outOfRange in shownPopups(page) }
        eachTapShows(page, { easyDens.reading = it }, listOf((1.0452f to 18.5f) to listOf("11.6", "°Bx", "18.5")))
        assertEquals(false, outOfRange in shownPopups(page))
        assertEquals(1.0452, saveTo(page, batch).single().measuredValue!!, 1e-4)
        // "Saved to" leaves by itself after a few seconds; the out-of-range popup (sticky) stays.
        easyDens.reading = 1.8f to 20f
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { outOfRange in shownPopups(page) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(outOfRange), shownPopups(page))
    }

    // Each tap measures anew: a tap right after a reading, while that measurement's stop still runs
    // on the device, shows the new reading (it measured NaN, "—", every other tap).
    @Test
    fun eachTapShowsTheNewReading() {
        val page = measurePage()
        for (raw in listOf(1.3412f, 1.3450f)) {
            standIn.reading = raw to 22.5f
            compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
            // The state checked: this reading shown, its measurement ended.
            waitForState(20_000, { "showing ${shown(page)}, raw ${page.viewModel.primaryValue}" }) {
                page.viewModel.primaryValue?.let { Math.abs(it - raw) < 1e-4 } == true && !page.viewModel.isLoading.get() &&
                    shown(page)?.first() == page.viewModel.resultValue.get()
            }
        }
        assertNotEquals("—", page.viewModel.resultValue.get())
    }

    // An out-of-range sample (RI 1.62) and a device error code show their popups on screen, not a bare "—".
    @Test
    fun outOfRangeAndDeviceErrorShowTheirPopups() {
        val page = measurePage()
        val popups = { shownPopups(page) }
        standIn.reading = 1.62f to 22.5f
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { popups().contains(compose.activity.getString(R.string.home_values_out_of_range)) }
        standIn.error = SmartRefConstants.Error.getTemperature.bit
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { popups().contains(SmartRefConstants.Error.getTemperature.message) }
        // Another tab shown: the page's popups go off the screen.
        compose.runOnUiThread { compose.activity.findViewById<View>(R.id.settings_graph)!!.performClick() }
        waitFor(5_000) { popups().isEmpty() }
    }

    // The Measure tab's title bar reads "Measure" (never a page's class name, nor nothing) once connected, after a
    // reading, and after coming back from the Settings tab.
    @Test
    fun theTitleBarReadsMeasureAfterAReadingAndAfterSettings() {
        val a = compose.activity
        val bar = a.mainBinding.includedLayout.toolbar
        val titles = { listOf(a.supportActionBar?.title, bar.title, (0 until bar.childCount).map(bar::getChildAt)
            .filterIsInstance<TextView>().singleOrNull(View::isShown)?.text).map { it?.toString() } }
        val measure = List(3) { a.getString(R.string.measure_title) }
        standIn.reading = 1.3330f to 20f
        val page = measurePage()
        assertEquals(measure, titles())
        compose.runOnUiThread { page.binding.measurementLine.root.performClick() }
        waitFor(20_000) { page.viewModel.primaryValue != null && !page.viewModel.isLoading.get() }
        assertEquals(measure, titles())
        // Save with no batch opens the choose-project sheet; the app goes to the background (Home) and comes back with it open.
        compose.runOnUiThread { page.binding.actionButton.performClick() }
        waitFor(5_000) { a.navController.currentDestination?.id == R.id.chooseProjectDialog }
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        waitFor(5_000) { page.isResumed && a.navController.currentDestination?.id == R.id.chooseProjectDialog }
        assertEquals(measure, titles())
        compose.runOnUiThread { a.navController.popBackStack() }
        waitFor(5_000) { a.navController.currentDestination?.id == R.id.measureRootFragment }
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        waitFor(5_000) { !page.isResumed }
        compose.runOnUiThread { a.findViewById<View>(R.id.measure)!!.performClick() }
        waitFor(5_000) { (a.currentScreen() as? MeasurementRootFragment)?.let { it.isResumed && it.getCurrentFragment()?.isResumed == true } == true }
        assertEquals(measure, titles())
    }
}
