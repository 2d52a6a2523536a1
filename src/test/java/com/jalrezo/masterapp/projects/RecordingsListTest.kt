/*
 * Four tests of the recordings screen, three of them reached through the Projects tab, the batch
 * "Syrah" and its Recordings entry. Each UI test seeds its batch and readings through the
 * repositories, then polls the screen's view model, the semantics tree and the database. The first
 * deletes a checked reading that is the batch's OG and expects the OG cleared and the state back
 * to planned. The second converts a Plato reading to SG2020 with no UI. The third deletes the
 * middle of three Brix readings through the action mode's bar. The fourth stores a new aggregate
 * on the linked instrument through the settings menu.
 */
package com.jalrezo.masterapp.projects

import android.view.View
import android.view.Window
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionBarContextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.allViews
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.common2.InstrumentType2
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.extensions.getReadableUnit
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper

/** Batch detail's "Recordings" opens the batch's readings; the select mode's delete removes the checked ones. */
@RunWith(RobolectricTestRunner::class)
class RecordingsListTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    /**
     * Polls the condition with 30_000 passed as the timeout.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(30_000, condition)
    /**
     * Substring match, so a formatted value is found inside a row text that also holds the unit.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Null until navigation has reached the recordings screen.
     */
    private fun screen() = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().firstOrNull()

    @Test
    fun listsTheBatchReadingsAndDeletesTheCheckedOriginalGravity() {
        val settings = component.dataStoreRepositoryProvider.get()
        val unit = runBlocking { settings.readingsUnitFlow.first() }
        val project = Project(name = "Syrah")
        val readings = listOf(21.5, 22.75).mapIndexed { i, v ->
            ProjectData(projectId = project.id, manualValue = v, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 60_000L)
        }
        // The first reading is made the OG and the batch set to fermenting, so the delete below
        // has both to undo.
        project.originalGravityDataId = readings[0].id
        project.projectState = ProjectState.fermenting
        runBlocking {
            component.recordDaoProvider.get().upsertAndSync(project, false)
            readings.forEach { component.provideProfileRepository().upsertAndSync(it, false) }
        }
        val params = runBlocking { settings.conversionParameters.first() }
        // Expected row values, each converted into the current unit and formatted as the screen
        // shows it; !! fails if a reading has no value in that unit.
        val values = readings.map { it.getValueInUnit(unit, params)!!.formatValue() }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        waitFor { shows("Syrah") }
        compose.onNodeWithText("Syrah").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(a.getString(R.string.project_detail_recordings)) }
        // The section sits below the detail's other sections: scrolled into view first.
        compose.onNodeWithText(a.getString(R.string.project_detail_recordings)).apply { runCatching { performScrollTo() } }.performClick()
        waitFor { a.navController.currentDestination?.id == R.id.recordingsFragment }
        // The screen has loaded once both values appear on clickable rows.
        waitFor { values.all { v -> compose.onAllNodes(hasText(v, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() } }

        // Select mode: a tap checks the reading, delete removes it and resets the OG it was.
        val vm = screen()!!.getViewModel()
        // Select mode is turned on through the view model's flag rather than the menu item.
        compose.runOnUiThread { vm.isEditing.value = true }
        // The row's tap goes to the fragment's own handler directly: in the full suite the list never idled
        // for a semantics click.
        val fragment = screen()!!
        compose.runOnUiThread { fragment.onRecordingSelected(vm.recordings.value!!.first { it.id == readings[0].id }) }
        // Exactly the first reading, the OG, must be checked and nothing else.
        waitFor { vm.checkedProjectDatas.map { it.id } == listOf(readings[0].id) }
        // The delete is started from the view model on the UI thread, as the action mode's item
        // would start it.
        compose.runOnUiThread { vm.deleteChecked() }
        // The project row is polled until its OG reference is cleared.
        waitFor { runBlocking { component.recordDaoProvider.get().get(project.id) }!!.originalGravityDataId == null }
        waitFor { compose.onAllNodes(hasText(values[0], substring = true) and hasClickAction()).fetchSemanticsNodes().isEmpty() }
        // Readings are kept in the table after a delete and only marked deleted, so the stored
        // list is filtered on isDeleted before comparing.
        val stored = runBlocking { component.provideProfileRepository().dao.getAllByProjectId(project.id) }.filter { !it.isDeleted() }
        assertEquals(listOf(readings[1].id), stored.map { it.id })
        // Losing its OG returns the batch from fermenting to planned.
        assertEquals(ProjectState.planned, runBlocking { component.recordDaoProvider.get().get(project.id) }!!.projectState)
        // The delete also empties the checked set.
        assertNull(vm.checkedProjectDatas.firstOrNull())
    }

    /** A reading entered in another unit is shown converted into the reading unit. */
    @Test
    fun aReadingEnteredInAnotherUnitIsConverted() {
        val params = runBlocking { component.dataStoreRepositoryProvider.get().conversionParameters.first() }
        // A random projectId is enough, since only the conversion is exercised and nothing is
        // stored.
        val reading = ProjectData(projectId = java.util.UUID.randomUUID(), manualValue = 12.0, manualUnit = ReadingsUnit.Plato.name, temperature = 20.0)
        // A manual 12.0 in Plato must read as 1.048 in SG2020, within 0.002.
        assertEquals(1.048, reading.getValueInUnit(ReadingsUnit.SG2020, params)!!.value, 0.002)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deletesACheckedPlainReadingFromTheList() {
        val settings = component.dataStoreRepositoryProvider.get()
        val unit = runBlocking { settings.readingsUnitFlow.first() }
        val project = Project(name = "Syrah")
        // Three Brix readings, 20.0, 12.0 and 5.0, stored 60_000 apart in createdAt and shown
        // converted into the user's unit.
        val readings = listOf(20.0, 12.0, 5.0).mapIndexed { i, v ->
            ProjectData(projectId = project.id, manualValue = v, manualUnit = ReadingsUnit.Brix.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 60_000L)
        }
        runBlocking {
            component.recordDaoProvider.get().upsertAndSync(project, false)
            readings.forEach { component.provideProfileRepository().upsertAndSync(it, false) }
        }
        val params = runBlocking { settings.conversionParameters.first() }
        // Each row text is the converted value, a space and the unit's readable name, matched
        // below as a substring of a clickable node.
        val rows = readings.map { "${it.getValueInUnit(unit, params)!!.formatValue()} ${a.getString(unit.getReadableUnit())}" }
        fun row(text: String) = compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).fetchSemanticsNodes()
        // Projects tab, the batch, its "Recordings".
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { shows("Syrah") }
        compose.onNodeWithText("Syrah").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(a.getString(R.string.project_detail_recordings)) }
        compose.onNodeWithText(a.getString(R.string.project_detail_recordings)).apply { runCatching { performScrollTo() } }.performClick()
        waitFor { rows.all { row(it).isNotEmpty() } }

        // The menu's edit, a tap on the middle reading, the action mode's delete as its bar shows it at a phone's width.
        compose.runOnUiThread { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.edit)) }
        val vm = screen()!!.getViewModel()
        waitFor { vm.isEditing.value }
        // single fails if the middle row's text matches more than one node.
        val middle = row(rows[1]).single()
        compose.runOnUiThread { middle.config[SemanticsActions.OnClick].action!!.invoke() }
        waitFor { vm.checkedProjectDatas.map { it.id } == listOf(readings[1].id) }
        // Delete is searched for only inside the action mode's bar and must be the single shown
        // item with that id.
        compose.runOnUiThread { a.window.decorView.allViews.filterIsInstance<ActionBarContextView>().single().allViews.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == R.id.delete && it.isShown }.performClick() }

        // The reading is kept and only marked deleted, so it is polled by id until isDeleted
        // holds.
        waitFor { runBlocking { component.provideProfileRepository().dao.getAllByProjectId(project.id) }.single { it.id == readings[1].id }.isDeleted() }
        waitFor { row(rows[1]).isEmpty() }
        // The view model's list keeps the first and third readings, in their original order.
        assertEquals(listOf(readings[0].id, readings[2].id), vm.recordings.value!!.map { it.id })
        // The first and third rows each still appear exactly once.
        assertEquals(1, row(rows[0]).size)
        assertEquals(1, row(rows[2]).size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun settingsStoresThePickedAggregateOnTheLinkedInstrument() {
        val unit = runBlocking { component.dataStoreRepositoryProvider.get().readingsUnitFlow.first() }
        val project = Project(name = "Syrah")
        val reading = ProjectData(projectId = project.id, manualValue = 21.5, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000)
        val instruments = component.provideInstrumentRepository()
        runBlocking {
            component.recordDaoProvider.get().upsertAndSync(project, false)
            component.provideProfileRepository().upsertAndSync(reading, false)
            // The instrument starts on MODE_6_HOURS, which the settings list must show as
            // selected.
            instruments.insert(InstrumentEntity("tilt-1", "Red Tilt", InstrumentType.tilt, ingestionEndpoint = "", measurementUnit = null, aggregate = InstrumentType2.MODE_6_HOURS))
            // Linked as the add-batch form's save links the picked instrument.
            component.provideProjectRepository().findOrCreateEntry("tilt-1", project.id)
        }
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { shows("Syrah") }
        compose.onNodeWithText("Syrah").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(a.getString(R.string.project_detail_recordings)) }
        compose.onNodeWithText(a.getString(R.string.project_detail_recordings)).apply { runCatching { performScrollTo() } }.performClick()
        waitFor { a.navController.currentDestination?.id == R.id.recordingsFragment }

        // Settings: the menu shows the instrument's aggregate; its list marks it, a pick is stored on the instrument.
        val monitoring = a.getString(R.string.monitoring_readings)
        val sixHours = a.getString(R.string.instrument_aggregate_6_hours)
        // Settings is the single shown toolbar item with its id in the window's views.
        compose.runOnUiThread { a.window.decorView.allViews.filterIsInstance<ActionMenuItemView>().single { it.itemData.itemId == R.id.settings && it.isShown }.performClick() }
        waitFor { shows(monitoring) && shows(sixHours) }
        compose.onNodeWithText(monitoring).assertIsDisplayed()
        compose.onNodeWithText(sixHours).performClick()
        // The current aggregate's option is marked selected once the list shows it.
        waitFor { compose.onAllNodes(hasText(sixHours) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.instrument_aggregate_1_day)).performClick()
        // The new pick is written to the instrument row, which is polled until its aggregate is
        // MODE_1_DAY.
        waitFor { runBlocking { instruments.findInstrumentById("tilt-1") }?.aggregate == InstrumentType2.MODE_1_DAY }

        // Back closes the menu over the list.
        compose.runOnUiThread { a.onBackPressedDispatcher.onBackPressed() }
        waitFor { !shows(monitoring) }
        assertEquals(R.id.recordingsFragment, a.navController.currentDestination?.id)
    }
}
