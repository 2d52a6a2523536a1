package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import app.brewing.project.Project
import app.brewing.project.ProjectData
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.databinding.ActionBarComposeBindingBase
import app.di.AppComponent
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

/** Jobs 5.7 and 5.6: the notes sheet shows the batch's notes and Save stores the edit; Done on the completed sheet sets the batch completed with its rating and notes. */
@RunWith(RobolectricTestRunner::class)
class BatchSheetsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    private val component get() = (a.application as MasterApp).generatedComponent() as AppComponent
    private val projects get() = component.recordDaoProvider.get()

    private inline fun <reified F : ViewModelFragment<*>> sheet() =
        a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    private inline fun <reified F : ViewModelFragment<*>> toolbarAction(item: Int) = compose.runOnUiThread {
        (sheet<F>().binding as ActionBarComposeBindingBase).includedLayout.toolbar.menu.performIdentifierAction(item, 0)
    }

    /** The sheet closes once the save succeeded. */
    /** Opens [sheet] over the Projects tab, as batch detail does. */
    private fun open(sheet: Int, project: Project) {
        runBlocking { projects.upsertAndSync(project, false) }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        // The list shows an endless spinner until it has loaded, and Compose is not idle meanwhile.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<BatchesFragment>().firstOrNull()?.viewModel?.sortedProjects?.value != null }
        compose.runOnUiThread { a.navController.navigate(sheet, bundleOf("projectId" to project.id)) }
        // The sheet window's first layout pass is posted for a later frame.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun waitClosed(destination: Int) =
        compose.waitForState(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id != destination }

    @Test
    fun notesAreShownAndSaved() {
        val project = Project(name = "Pils", notes = "Dry hop")
        open(R.id.batchNotesFragment, project)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Dry hop")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Dry hop day 3")
        toolbarAction<BatchNotesFragment>(R.id.save)
        waitClosed(R.id.batchNotesFragment)
        assertEquals("Dry hop day 3", runBlocking { projects.get(project.id)?.notes })
    }

    @Test
    fun doneCompletesTheBatchWithRatingAndNotes() {
        val project = Project(name = "Amber", projectState = ProjectState.fermenting)
        open(R.id.batchCompletedFragment, project)
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); sheet<BatchCompletedFragment>().viewModel.dataState.value != null }
        compose.onNodeWithContentDescription("star 4").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Fruity")
        toolbarAction<BatchCompletedFragment>(R.id.done)
        waitClosed(R.id.batchCompletedFragment)
        val saved = runBlocking { projects.get(project.id)!! }
        assertEquals(listOf(ProjectState.completed, 4, "Fruity"), listOf(saved.projectState, saved.rating, saved.notes))
    }

    /** Job 5.6's statistics: OG 22.4 °Bx and FG 7.3 °Bx give the wine standard's ABV (its constant 131.25), 8.5 %. */
    @Test
    fun completedSheetShowsTheAbvOfTheStoredGravities() {
        val project = Project(name = "Riesling", projectState = ProjectState.completed)
        val (og, fg) = listOf(22.4, 7.3).mapIndexed { i, v -> ProjectData(projectId = project.id, manualValue = v, manualUnit = ReadingsUnit.Brix.name, temperature = 20.0, createdAt = 1_700_000_000_000 + i * 86_400_000L) }
        runBlocking { projects.upsertAndSync(project, false); listOf(og, fg).forEach { component.provideProfileRepository().upsertAndSync(it, false) } }
        project.originalGravityDataId = og.id; project.finalGravityDataId = fg.id
        open(R.id.batchCompletedFragment, project)
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("67.4", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("8.5", substring = true)).assertExists()
    }
}
