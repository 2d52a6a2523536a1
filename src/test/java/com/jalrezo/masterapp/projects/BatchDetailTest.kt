/*
 * Covers batch detail and the flows it starts. openSavedBatch stores a batch with two readings,
 * opens it from the Projects list and returns the formatted text of the first reading. The tests
 * then rename through the detail's renameViewModel, export CSV and archive through the
 * options-menu handler, compare ABV results with and without a final gravity, and open ABV
 * recording screens. All waits poll with waitForState, and stored state is read back through the
 * component's DAOs.
 */
package com.jalrezo.masterapp.projects

import android.content.DialogInterface
import android.view.Window
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.ABVRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import androidx.compose.ui.test.performScrollTo
import app.di.AppComponent
import app.rename.RenameEvent
import app.di.waitForState
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Batch detail and its rename dialog: a batch tapped in the Projects tab opens its detail; rename, CSV export and archive from its menu. */
@RunWith(RobolectricTestRunner::class)
class BatchDetailTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val projects get() = component.recordDaoProvider.get()

    private fun waitFor(condition: () -> Boolean) = compose.waitForState(15_000, condition)
    /**
     * With substring true, a node whose text contains text also counts.
     */
    private fun shows(text: String, substring: Boolean = false) = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Runs the activity's options handler for the given id on the UI thread, as a menu tap would.
     */
    private fun menu(item: Int) = compose.runOnUiThread { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(item)) }

    /** Saves a batch with two readings, taps it in the Projects tab and waits for its detail; returns the shown value of the first reading. */
    private fun openSavedBatch(project: Project): String {
        val settings = component.dataStoreRepositoryProvider.get()
        val unit = runBlocking { settings.readingsUnitFlow.first() }
        // The readings are 12.5 and 4.25, their createdAt values 86_400_000 ms apart, so the first
        // is the earlier one.
        val readings = listOf(12.5, 4.25).mapIndexed { i, v ->
            ProjectData(projectId = project.id, manualValue = v, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 86_400_000L)
        }
        runBlocking {
            projects.upsertAndSync(project, false)
            readings.forEach { component.provideProfileRepository().upsertAndSync(it, false) }
        }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        waitFor { shows(project.projectName) }
        compose.onNodeWithText(project.projectName).performClick()
        // These conversion parameters are needed to format a reading the way the detail shows it.
        val params = runBlocking { settings.conversionParameters.first() }
        // The menu acts on the loaded batch: it is shown with its readings first.
        return readings[0].getValueInUnit(unit, params)!!.formatValue().also { shown -> waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows(shown, substring = true) } }
    }

    @Test
    fun tappedBatchShowsItsNameAndReadings() {
        val shown = openSavedBatch(Project(name = "Saison"))
        waitFor { shows(shown, substring = true) }
        assertTrue(shows("Saison"))
    }

    /** The rename dialog through the rename view model batch detail hands its batch (the dialog's window never idles under Robolectric). */
    @Test
    fun renameStoresTheNewNameAndRefusesAnEmptyOrTooLongOne() {
        val project = Project(name = "Stout")
        openSavedBatch(project)
        // single() requires exactly one BatchDetailFragment under the nav host.
        val detail = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BatchDetailFragment>().single()
        val rename = detail.renameViewModel
        // Sends the new name as an event and saves, both on the UI thread.
        fun save(name: String) = compose.runOnUiThread { rename.sendEvent(RenameEvent.ChangeName(name)); rename.save() }
        assertEquals("Stout", rename.state.value.name)
        // A name of spaces only counts as empty.
        save("  ")
        waitFor { rename.state.value.nameErrorMessage == R.string.rename_error_empty }
        // 100 characters exceeds the allowed length.
        save("x".repeat(100))
        waitFor { rename.state.value.nameErrorMessage == R.string.rename_error_too_long }
        // The refused saves left the stored name untouched.
        assertEquals("Stout", runBlocking { projects.get(project.id)!!.projectName })

        // Surrounding spaces are trimmed, so "Imperial Stout" is stored.
        save(" Imperial Stout ")
        waitFor { runBlocking { projects.get(project.id)!!.projectName } == "Imperial Stout" }
        waitFor { shows("Imperial Stout") }
    }

    @Test
    fun csvExportWritesTheReadings() {
        val project = Project(name = "Porter")
        val shown = openSavedBatch(project)
        menu(R.id.exportCsv)
        // The export is named after the batch and written to the external cache directory.
        val file = File(a.externalCacheDir, "Porter.csv")
        // Three lines: one header and one per reading.
        waitFor { file.exists() && file.readLines().size == 3 }
        val lines = file.readLines()
        assertEquals(a.getString(R.string.csv_header_value), lines[0].split(",")[1])
        // The first data row's second column holds the same formatted value the detail shows.
        assertEquals(shown, lines[1].split(",")[1])
    }

    @Test
    fun archiveMovesTheBatchToTheArchive() {
        val project = Project(name = "Bock")
        openSavedBatch(project)
        menu(R.id.archive)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The archive is confirmed once the stored batch has an archivedAt value.
        waitFor { runBlocking { projects.get(project.id)?.archivedAt } != null }
        waitFor { a.navController.currentDestination?.id == R.id.projectsFragment }
        // The list holds unarchived batches only.
        waitFor { !shows("Bock") }
    }

    /** Without a final gravity the batch's ABV and attenuation take its latest reading, not its first. */
    @Test
    fun withoutAFinalGravityTheLatestReadingIsTheFinal() {
        val settings = component.dataStoreRepositoryProvider.get()
        val unit = runBlocking { settings.readingsUnitFlow.first() }
        val project = Project(name = "Kölsch")
        val readings = listOf(1.050, 1.010).mapIndexed { i, v ->
            ProjectData(projectId = project.id, manualValue = v, manualUnit = unit.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 86_400_000L)
        }
        // Builds the batch with readings[0] as its first gravity and the given final;
        // calculateAbvResult then reads the settings.
        fun gravities(final: ProjectData?) = ProjectWithData(project, readings, readings[0], final, emptyList(), null, null).calculateAbvResult(settings)
        // A null final must give the same result as passing readings[1], 1.010, the later reading.
        assertEquals(gravities(readings[1])!!, gravities(null))
    }

    /** An ABV recording tapped in batch detail's ABV list opens its detail with its values. */
    @Test
    fun tappedAbvRecordingOpensItsDetail() {
        val project = Project(name = "Merlot")
        runBlocking {
            projects.upsertAndSync(project, false)
            // Its first value, 0.9912, is shown as "0.991" on the recording's detail.
            component.localDaoProvider.get().upsertAndSync(ABVRecording(java.util.UUID.randomUUID(), project.id, 0.9912, 20.0, 1.3512, 20.0, ABVCalculationMethod.wineMustWeight), false)
        }
        openSavedBatch(project)
        // The list item is matched by the calculation method's title.
        val item = hasText(a.getString(R.string.abv_beerstyle_winemustweight_title), substring = true)
        waitFor { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(item).performScrollTo().performClick()
        waitFor { a.navController.currentDestination?.id == R.id.abvRecordingDetailFragment && shows("0.991", substring = true) }
        // The recording detail sets the action bar title to the ABV string.
        assertEquals(a.getString(R.string.abv), a.supportActionBar?.title)
    }

    /** The ABV section's "Show all" lists every ABV recording of the batch (the section shows three). */
    @Test
    fun showAllListsTheBatchAbvRecordings() {
        val project = Project(name = "Gamay")
        runBlocking {
            projects.upsertAndSync(project, false)
            // Four recordings, one more than the section shows, so only Show all lists them all.
            repeat(4) { component.localDaoProvider.get().upsertAndSync(ABVRecording(java.util.UUID.randomUUID(), project.id, 0.9912, 20.0, 1.3512, 20.0, ABVCalculationMethod.wineMustWeight), false) }
        }
        openSavedBatch(project)
        val title = a.getString(R.string.abv_beerstyle_winemustweight_title)
        waitFor { shows(title, substring = true) }
        compose.onNodeWithText(a.getString(R.string.project_detail_show_all)).performScrollTo().performClick()
        // The list must show exactly four entries with the method's title.
        waitFor { a.navController.currentDestination?.id == R.id.abvRecordingsFragment && compose.onAllNodes(hasText(title, substring = true)).fetchSemanticsNodes().size == 4 }
        assertEquals(a.getString(R.string.abv_readings), a.supportActionBar?.title)
    }
}

