/*
 * Stores a batch named Brine with one reading and, when asked, writes a signed-in user id into the
 * DataStore. It then opens the NaCl freezing-point tool, types 10 and saves to reach
 * ToolsResultFragment. The paid path turns on debug premium and saves again. It picks Brine and
 * then the reading by its formatted date, and checks three things: one additional value lands on
 * that reading, the backend receives it, and the reading ends synced. The signed-out and unpaid
 * paths call loadRecording directly and expect the account or purchase dialog, with nothing
 * stored. stop joins the application's and repositories' running child jobs before it stops the
 * backend.
 */
package com.jalrezo.masterapp.tools

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import app.brewing.project.Project
import app.brewing.project.ProjectData
import app.data.repository.ProjectRepositoryImpl
import app.di.BackendApp
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.Job
import app.settings3.PreferenceKeys
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Choose recording from the tools' result: the freezing point (a non-numeric result) is saved through choose project and
 * choose recording onto the picked reading as its custom value; signed out or unpaid, the gates stop it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class, qualifiers = "h2000dp")
class ChooseRecordingTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * These are getters, not stored values: the activity exists only once the rule has launched
     * it, so each access reads it anew.
     */
    private val a get() = compose.activity
    private val app get() = a.application as BackendApp
    private val db get() = app.component.appDatabaseProvider.get()
    /**
     * Built once per test instance, so every test and storedValues refer to the same ids; the
     * reading joins the batch through projectId.
     */
    private val batch = Project(name = "Brine")
    private val reading = ProjectData(projectId = batch.id, temperature = 20.0, manualValue = 1.05, manualUnit = "SG", createdAt = 1_700_000_000_000L)

    /**
     * Captured from the result fragment's view model so that stop can wait on its coroutines too;
     * it stays null if a test never reaches the result screen.
     */
    private var repository: app.data.repository.ProjectDataRepositoryImpl? = null

    // The syncs this test starts (the reading's, the projects') end before the backend stops: a
    // write left running would land in the next test's database.
    @After fun stop() {
        runBlocking {
            // The application scope's child jobs are joined first, then each repository scope's.
            // The instance from recordDaoProvider is cast to ProjectRepositoryImpl to reach its
            // coroutineScope.
            app.scope.coroutineContext[Job]!!.children.forEach { it.join() }
            listOfNotNull(repository, app.component.recordDaoProvider.get() as ProjectRepositoryImpl)
                .forEach { it.coroutineScope.coroutineContext[Job]!!.children.forEach { c -> c.join() } }
        }
        // The backend stops only after the joins, so syncs still in flight can reach it.
        BackendApp.backend.stop()
    }

    private fun click(node: SemanticsNodeInteraction) {
        val n = node.fetchSemanticsNode()
        // Invokes the node's OnClick action on the UI thread instead of touching it;
        // config[OnClick] throws when the node has none.
        compose.runOnUiThread { n.config[SemanticsActions.OnClick].action!!.invoke() }
        compose.waitForIdle()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitForState(10_000, condition)

    /** Batch and reading stored, optionally signed in; the freezing point of 10 % NaCl on the result screen. */
    private fun freezingPointResult(signedIn: Boolean): ToolsResultFragment {
        // awaitStart is awaited before anything touches the database.
        app.awaitStart()
        runBlocking {
            db.projectDao().insert(batch); db.projectDataDao().insert(reading)
            // Only the signed-in case writes this key; signedOutOpensTheAccountSheet leaves it out
            // and expects the account dialog.
            if (signedIn) app.component.dataStoreProvider.get().edit { it[PreferenceKeys.authorizedFirebaseUserUuid] = "user-1" }
        }
        // Both navigations run in one UI-thread block: first the tools graph, then the tool inside
        // it.
        compose.runOnUiThread { a.navController.navigate(R.id.tools_graph); a.navController.navigate(R.id.freezingPointNaClFragment) }
        // The first text field takes the concentration, 10 %.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("10")
        click(compose.onNodeWithText(a.getString(R.string.save)))
        assertEquals(R.id.toolsResultFragment, a.navController.currentDestination?.id)
        // The result fragment is the primary navigation fragment of the nav host's child manager.
        // Its view model's repository is kept for stop.
        return (a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ToolsResultFragment)
            .also { repository = it.viewModel.repository }
    }

    private fun storedValues() = runBlocking { db.recordingAdditionalValueDao().getAllByRecordingId(reading.id) }

    @Test
    fun valueStoredOnTheChosenReading() {
        val result = freezingPointResult(signedIn = true)
        // Debug premium is set only here, after the result screen is reached;
        // unpaidStopsAtThePaywall leaves it off and meets the purchase dialog.
        runBlocking { app.component.dataStoreRepositoryProvider.get().setDebugPremium(true) }
        // Save on the result screen starts the choose-project step rather than storing anything.
        click(compose.onNodeWithText(a.getString(R.string.save)))
        waitFor { compose.onAllNodes(hasText("Brine")).fetchSemanticsNodes().isNotEmpty() }
        click(compose.onNodeWithText("Brine"))
        // The dialog lists the batch's reading (its date and time); picking it returns to the result.
        waitFor { a.navController.currentDestination?.id == R.id.chooseRecordingDialog }
        // The reading's createdAt is formatted with the short date and time styles in the default
        // locale and time zone, so the text must equal the row's text.
        val date = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(reading.createdAt))
        waitFor { compose.onAllNodes(hasClickAction() and hasText(date)).fetchSemanticsNodes().isNotEmpty() }
        // hasClickAction restricts the match to the clickable row carrying the date.
        click(compose.onNode(hasClickAction() and hasText(date)))
        waitFor { storedValues().isNotEmpty() }
        val value = storedValues().single()
        assertEquals("freezingPointNaClCelsius", value.typeIdentifier)
        // The stored value must equal the shown measurement within 1e-9, and its type identifier
        // names the tool.
        assertEquals(result.resultData.measurement.value.toDouble(), value.value, 1e-9)
        assertEquals(R.id.toolsResultFragment, a.navController.currentDestination?.id)
        // The reading, marked modified, goes to the backend with its value.
        waitFor { BackendApp.backend.measurements[reading.id.toString()]?.toString()?.contains("freezingPointNaClCelsius") == true }
        waitFor { runBlocking { db.projectDataDao().get(reading.id)?.syncState } == SyncState.synced }
    }

    @Test
    fun signedOutOpensTheAccountSheet() {
        val result = freezingPointResult(signedIn = false)
        // Called directly, skipping the project and reading dialogs, so only the gate is
        // exercised.
        compose.runOnUiThread { result.loadRecording(reading.id) }
        waitFor { a.navController.currentDestination?.id == R.id.accountDialog }
        assertEquals(0, storedValues().size)
    }

    @Test
    fun unpaidStopsAtThePaywall() {
        val result = freezingPointResult(signedIn = true)
        compose.runOnUiThread { result.loadRecording(reading.id) }
        waitFor { a.navController.currentDestination?.id == R.id.purchaseDialog }
        assertEquals(0, storedValues().size)
    }
}
