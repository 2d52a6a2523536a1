/*
 * Opens a batch's alcohol or wort correction screen by navigating with the batch id from its
 * detail. It then checks that a chosen formula or factor is written back to the stored batch. open
 * goes through the Projects list into the detail first, waitFor polls for shown text, and
 * waitStored polls the record DAO, idling the main looper on each pass.
 */
package com.jalrezo.masterapp.projects

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.brewing.project.Project
import app.correction.CorrectionActions
import projectcorrection.ProjectCorrectionViewModel
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The alcohol and wort corrections of a batch store the choice on the batch. */
@RunWith(RobolectricTestRunner::class)
class BatchCorrectionsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private val a get() = compose.activity
    /**
     * The record DAO whose stored batches the assertions read.
     */
    private val projects get() = ((a.application as MasterApp).generatedComponent() as AppComponent).recordDaoProvider.get()

    /** Taps [project] in the Projects tab, then opens batch detail's [action] (by id: batch detail has no control for it). */
    private fun open(action: Int, project: Project) {
        runBlocking { projects.upsertAndSync(project, false) }
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        waitFor(project.projectName)
        compose.onNode(hasText(project.projectName)).performClick()
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id == R.id.batchDetailFragment }
        // The correction screen reads the batch from the "id" argument.
        compose.runOnUiThread { a.navController.navigate(action, bundleOf("id" to project.id)) }
    }

    private fun waitFor(text: String) = compose.waitForState(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * False while the batch is missing, so the wait continues until check holds on a stored copy.
     */
    private fun waitStored(project: Project, check: (Project) -> Boolean) =
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); runBlocking { projects.get(project.id) }?.let(check) == true }

    /**
     * The screen shows the batch's stored formula; a formula chosen (the list's onSelectFormula,
     * CorrectionActions kind 0: the default wineMeister flavour offers no list) is stored on the
     * batch and shown.
     */
    @Test
    fun alcoholCorrectionShowsAndStoresTheBatchFormula() {
        val project = Project(name = "Weizen", zalvezaCorrection = ZalvezaCorrection.SeanTerrill)
        open(R.id.action_batchDetailFragment_to_projectAlcoholCorrectionFragment, project)
        waitFor(a.getString(R.string.zalveza_correction_formula_seanterrill_description))
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        // Asking the provider with the fragment as owner returns the view model instance the
        // screen already uses.
        val vm = ViewModelProvider(fragment, fragment.defaultViewModelProviderFactory)[ProjectCorrectionViewModel::class.java]
        // Invokes the formula choice as the list would, choosing None.
        compose.runOnUiThread { CorrectionActions(vm, 0).invoke(ZalvezaCorrection.None) }
        waitStored(project) { p -> p.zalvezaCorrection == ZalvezaCorrection.None }
        waitFor(a.getString(R.string.zalveza_correction_formula_none_description))
    }

    @Test
    fun wortCorrectionFactorIsStoredOnTheBatchAndOutOfRangeCannotBeSaved() {
        // The stored factor 1.2 must show in the form, which the wait on "1.2" checks.
        val project = Project(name = "Stout", zalraNexFactor = 1.2)
        open(R.id.action_batchDetailFragment_to_pelbeRaCorrectionFragment, project)
        waitFor("1.2")
        val save = hasClickAction() and hasText(a.getString(R.string.general_save))
        // 2.5 is outside the accepted factor range, so save stays disabled; 1.05 is accepted.
        compose.onNode(hasSetTextAction()).performTextReplacement("2.5")
        compose.onNode(save).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("1.05")
        compose.onNode(save).performClick()
        // Leaving the correction screen marks the save as finished before the stored value is
        // read.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); a.navController.currentDestination?.id != R.id.pelbeRaCorrectionFragment }
        assertEquals(1.05, runBlocking { projects.get(project.id)!!.zalraNexFactor }!!, 1e-9)
    }
}
