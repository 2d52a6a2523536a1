/*
 * Opens two sheets from batch detail: the notes sheet and the completion sheet. open saves a
 * project and its readings, taps the batch in the Projects tab, then taps the given node on the
 * detail, retrying until the sheet is current and has a text field. The tests then edit the sheet
 * through Compose nodes, trigger the toolbar item on the sheet's own binding, wait for the sheet
 * to close and read the project back from the DAO. The last test checks the numbers the completion
 * sheet derives from stored gravities.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import android.view.View
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import app.brewing.project.Project
import app.brewing.project.ProjectData
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.databinding.ActionBarComposeBindingBase
import app.di.AppComponent
import app.di.MainThreadTestDispatcher
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.enums.ProjectState
import app.ui2.ViewModelFragment
import app.di.waitForState
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Batch notes and the completed batch, opened from batch detail: the notes sheet shows the batch's notes and Save stores the edit; Done on the completed sheet sets the batch completed with its rating and notes. */
@RunWith(RobolectricTestRunner::class)
class BatchSheetsTest {
    // The screens' effects resume on the main thread (batch detail works out its gravities on IO, then shows them).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createAndroidComposeRule<MainActivity>(MainThreadTestDispatcher())

    /**
     * Getters, so each use reads the current activity and its component.
     */
    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val projects get() = component.recordDaoProvider.get()

    /**
     * single fails unless exactly one fragment of the type is attached under the primary
     * navigation fragment.
     */
    private inline fun <reified F : ViewModelFragment<*>> sheet() =
        a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Sheets carry their own toolbar in their binding, so the item is triggered on that menu
     * instead of the activity's; flag 0 runs it as a plain item action.
     */
    private inline fun <reified F : ViewModelFragment<*>> toolbarAction(item: Int) = compose.runOnUiThread {
        (sheet<F>().binding as ActionBarComposeBindingBase).includedLayout.toolbar.menu.performIdentifierAction(item, 0)
    }

    /** Saves [project] with [readings], taps it in the Projects tab, then taps [tap] on its detail: the [sheet] opens. */
    private fun open(sheet: Int, project: Project, tap: SemanticsMatcher, vararg readings: ProjectData) {
        // The project is stored before its readings, and every reading is saved through the
        // profile repository.
        runBlocking { projects.upsertAndSync(project, false); readings.forEach { component.provideProfileRepository().upsertAndSync(it, false) } }
        // Opens the Projects tab by clicking its view in the activity.
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        compose.waitForState { compose.onAllNodesWithText(project.projectName).fetchSemanticsNodes().isNotEmpty() }
        // The batch's name opens its detail.
        compose.onNodeWithText(project.projectName).performClick()
        // The tap target is waited for as well as the destination, because detail sections are
        // composed after navigation.
        compose.waitForState { a.navController.currentDestination?.id == R.id.batchDetailFragment && compose.onAllNodes(tap).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the target into view first, since it may sit below the fold.
        compose.onNode(tap).performScrollTo().performClick()
        // Both sheets have a notes field; it is there once the sheet window is composed. A tap while sections above the
        // target still grow (the detail's gravities, the unit's limits) lands beside it: the detail stays, so it is tapped again.
        compose.waitForState {
            if (a.navController.currentDestination?.id == R.id.batchDetailFragment && compose.onAllNodes(tap).fetchSemanticsNodes().isNotEmpty()) runCatching { compose.onNode(tap).performScrollTo().performClick() } // it may leave between the check and the tap
            // A node with a set-text action is the notes field that both sheets share.
            a.navController.currentDestination?.id == sheet && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** An original gravity of 22.4 °Bx and a day later 7.3 °Bx. */
    private fun readings(project: Project) = listOf(22.4, 7.3).mapIndexed { i, v -> ProjectData(projectId = project.id, manualValue = v, manualUnit = ReadingsUnit.Brix.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 86_400_000L) }

    /** The sheet closes once the save succeeded. */
    private fun waitClosed(destination: Int) =
        compose.waitForState(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id != destination }

    @Test
    fun notesAreShownAndSaved() {
        // The note is stored with the project, so the sheet must load it from the batch.
        val project = Project(name = "Pils", notes = "Dry hop")
        open(R.id.batchNotesFragment, project, hasContentDescription(a.getString(R.string.notes))) // the notes' edit icon
        // The sheet shows the stored note before it is edited.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Dry hop")).fetchSemanticsNodes().isNotEmpty() }
        // The whole field is replaced, not appended to.
        compose.onNode(hasSetTextAction()).performTextReplacement("Dry hop day 3")
        toolbarAction<BatchNotesFragment>(R.id.save)
        waitClosed(R.id.batchNotesFragment)
        // Read back from the DAO: the save reached storage, not only the screen.
        assertEquals("Dry hop day 3", runBlocking { projects.get(project.id)?.notes })
    }

    @Test
    fun doneCompletesTheBatchWithRatingAndNotes() {
        // Fermenting, with no final gravity set.
        val project = Project(name = "Amber", projectState = ProjectState.fermenting)
        // Reading ids exist before the readings are saved, since the first one's id is set as the
        // project's original gravity here.
        val (og, later) = readings(project).also { project.originalGravityDataId = it[0].id }
        // A reading after the original gravity: the detail offers to complete the batch.
        open(R.id.batchCompletedFragment, project, hasContentDescription(a.getString(R.string.set_to_complete_button_title)), og, later)
        // The completion sheet's data has loaded before the rating is picked.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); sheet<BatchCompletedFragment>().viewModel.dataState.value != null }
        compose.onNodeWithContentDescription("star 4").performScrollTo().performClick() // below the statistics
        compose.onNode(hasSetTextAction()).performTextReplacement("Fruity")
        // Done on the sheet's toolbar stores the state, rating and notes together.
        toolbarAction<BatchCompletedFragment>(R.id.done)
        waitClosed(R.id.batchCompletedFragment)
        val saved = runBlocking { projects.get(project.id)!! }
        // The three values are compared as one list, so one failure shows all of them.
        assertEquals(listOf(ProjectState.completed, 4, "Fruity"), listOf(saved.projectState, saved.rating, saved.notes))
    }

    /** The completed batch's statistics: OG 22.4 °Bx and FG 7.3 °Bx give the wine standard's ABV (its constant 131.25), 8.5 %. */
    @Test
    fun completedSheetShowsTheAbvOfTheStoredGravities() {
        val project = Project(name = "Riesling", projectState = ProjectState.completed)
        val (og, fg) = readings(project)
        // Both gravities are stored on the project, so the sheet uses these two readings.
        project.originalGravityDataId = og.id; project.finalGravityDataId = fg.id
        // A completed batch's state title opens its completion sheet.
        open(R.id.batchCompletedFragment, project, hasText(a.getString(R.string.completed)) and hasClickAction(), og, fg)
        // 67.4 is (22.4 − 7.3) / 22.4 × 100; once it shows, the statistics have been worked out
        // from both readings.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("67.4", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("8.5", substring = true)).assertExists()
    }
}
