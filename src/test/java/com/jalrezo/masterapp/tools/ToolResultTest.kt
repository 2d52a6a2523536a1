/*
 * Reaches ToolsResultFragment by typing Brix 8, gravity 1.04 and OG 12 into the Zalveza correction
 * and pressing Save. Saving from the result screen opens choose project. Picking the inserted
 * batch returns to the result and stores one reading with the shown value and unit. saveToProject
 * is also called directly, once with no bundle and once with an unparsable id. A dash result is
 * set through the view model to check that Save is disabled.
 */
package com.jalrezo.masterapp.tools

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import app.brewing.project.Project
import app.di.AppComponent
import app.tools.result.ToolResult
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A calculator's result opens the result screen; Save puts a reading into the chosen batch; Reset goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolResultTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val a get() = compose.activity
    /**
     * The database comes from the application's generated component, the same instance the screens
     * write to.
     */
    private val db get() = ((a.application as MasterApp).generatedComponent() as AppComponent).appDatabaseProvider.get()

    private fun click(node: SemanticsNodeInteraction) {
        val n = node.fetchSemanticsNode()
        // Invokes the OnClick action on the UI thread instead of touching, then waits for
        // navigation and recomposition to settle.
        compose.runOnUiThread { n.config[SemanticsActions.OnClick].action!!.invoke() }
        compose.waitForIdle()
    }

    private fun text(id: Int) = compose.onNodeWithText(a.getString(id))

    /** The Zalveza correction of Brix 8 with OG 12 °P, on the result screen. */
    private fun zalvezaResult(): ToolsResultFragment {
        compose.runOnUiThread { a.navController.navigate(R.id.tools_graph); a.navController.navigate(R.id.zalvezaBrixCorrectionFragment) }
        listOf("8", "1.04", "12").forEachIndexed { i, v -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(v) }
        click(text(R.string.save))
        assertEquals(R.id.toolsResultFragment, a.navController.currentDestination?.id)
        // The result fragment is the primary navigation fragment of the nav host's child manager.
        return a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ToolsResultFragment
    }

    @Test
    fun resultSavedAsAReadingOfTheChosenBatch() {
        val result = zalvezaResult()
        val shown: ToolResult = result.resultData.toolResult
        // The screen shows the value and unit joined by one space.
        compose.onNodeWithText("${shown.valueToShow} ${shown.valueUnitToShow}").assertExists()
        val batch = Project(name = "Pils")
        runBlocking { db.projectDao().insert(batch) }
        click(text(R.string.save))
        // Save leads to the project chooser first; nothing is stored yet.
        assertEquals(R.id.chooseProjectDialog, a.navController.currentDestination?.id)
        // The batch list fills in later, so the row is awaited before it is clicked.
        compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Pils")).fetchSemanticsNodes().isNotEmpty() }
        click(compose.onNodeWithText("Pils"))
        assertEquals(R.id.toolsResultFragment, a.navController.currentDestination?.id)
        compose.waitUntil(5_000) { runBlocking { db.projectDataDao().getAllByProjectId(batch.id) }.isNotEmpty() }
        val reading = runBlocking { db.projectDataDao().getAllByProjectId(batch.id) }.single()
        // The reading's manualValue is the shown text parsed as a Double, and manualUnit is the
        // readingsUnit enum's name.
        assertEquals(shown.valueToShow.toDouble(), reading.manualValue!!, 1e-9)
        assertEquals(shown.readingsUnit!!.name, reading.manualUnit)
    }

    @Test
    fun noBatchOrABadIdStoresNothingAndResetGoesBack() {
        val result = zalvezaResult()
        val batch = Project(name = "Pils")
        runBlocking { db.projectDao().insert(batch) }
        // Both calls run in one UI-thread block before the wait below.
        compose.runOnUiThread { result.saveToProject(null); result.saveToProject(bundleOf("projectId" to "not-an-id")) }
        compose.waitForIdle()
        // Neither call added a reading to the batch.
        assertEquals(0, runBlocking { db.projectDataDao().getAllByProjectId(batch.id) }.size)
        click(text(R.string.reset))
        // Reset returns to the calculator that produced the result.
        assertEquals(R.id.zalvezaBrixCorrectionFragment, a.navController.currentDestination?.id)
    }

    @Test
    fun aDashCannotBeSaved() {
        val result = zalvezaResult()
        compose.runOnUiThread {
            a.navController.navigateUp()
            // After navigating up, the view model is reached through the earlier fragment
            // reference and given a result whose value is an em dash; the result screen is then
            // reopened by its action.
            result.viewModel.setResult(ToolResult("\u2014", "SG"), null, null, null, true)
            a.navController.navigate(R.id.action_zalvezaBrixCorrectionFragment_to_toolsResultFragment)
        }
        compose.waitForIdle()
        text(R.string.save).assertIsNotEnabled()
    }
}
