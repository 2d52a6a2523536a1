/*
 * Runs the archive flow with EmailAccountApp, whose BackendApp.backend keeps each project as a
 * JSON map keyed by its id string; the assertions read archivedAt and syncState from those maps.
 * The first test goes through the UI: it archives from the batch menu, opens the archive from the
 * list's popup, recovers one batch and deletes the other. The second test builds
 * ArchivedProjectsViewModel directly on proxied SyncableDao and LogRepository objects and checks
 * how a failed delete is handled. After each test, the coroutine children of the app scope and the
 * repository scope are joined before the backend is stopped.
 */
package com.jalrezo.masterapp.projects

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.brewing.project.Project
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.ProjectRepositoryImpl
import app.di.BackendApp
import app.di.MainThreadTestDispatcher
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.EmailAccountApp
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The archive, signed in: a batch archived from its detail is in the archive (Projects popup); recover brings one back, delete sends the other's deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmailAccountApp::class)
class ArchiveTest {
    /**
     * The rule overload that takes a MainThreadTestDispatcher needs this opt-in.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val compose = createAndroidComposeRule<MainActivity>(MainThreadTestDispatcher())

    private val a get() = compose.activity
    private val app get() = a.application as BackendApp
    /**
     * A timeout becomes an AssertionError carrying state(), so a failure reports where the app
     * stood.
     */
    private fun waitFor(condition: () -> Boolean) = try { compose.waitForState(20_000, condition) } catch (e: ComposeTimeoutException) { throw AssertionError("timed out: ${state()}", e) }
    /**
     * Collects the current destination's entry name, every shown text and each backend project's
     * name, archivedAt and syncState; if fetching the nodes throws, null is reported instead of
     * hiding the timeout.
     */
    private fun state() = "at ${a.navController.currentDestination?.id?.let { a.resources.getResourceEntryName(it) }}, shown ${runCatching { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } } }.getOrNull()}, " +
        "backend ${BackendApp.backend.projects.values.map { p -> listOf("name", "archivedAt", "syncState").map { p[it] } }}"
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun tap(description: Int) = compose.onNode(hasContentDescription(a.getString(description))).performClick()
    /**
     * Null when the backend has no such project or its archivedAt is missing or not a long; the
     * test reads null as not archived on the backend.
     */
    private fun backendArchivedAt(id: UUID) = BackendApp.backend.projects[id.toString()]?.get("archivedAt")?.jsonPrimitive?.longOrNull

    // The syncs this test starts end before the backend stops.
    @After fun stop() {
        runBlocking {
            // Only the direct children of each Job are joined, and the !! requires both contexts
            // to carry a Job.
            app.scope.coroutineContext[Job]!!.children.forEach { it.join() }
            (app.component.recordDaoProvider.get() as ProjectRepositoryImpl).coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() }
        }
        BackendApp.backend.stop()
    }

    @Test
    fun archiveRecoverAndDelete() {
        // The component is used only after the app reports that it has started.
        app.awaitStart()
        val projects = app.component.recordDaoProvider.get()
        val amber = Project(name = "Amber")
        // Pils starts out archived, so the archive has two entries once Amber is archived through
        // the UI.
        val pils = Project(name = "Pils", archivedAt = 1_700_000_000_000)
        runBlocking { projects.upsertAndSync(amber, true); projects.upsertAndSync(pils, true) }
        // Both batches must reach the backend before the UI steps begin.
        waitFor { BackendApp.backend.projects.size == 2 }

        // Projects tab, Amber, its menu's archive, yes.
        compose.runOnUiThread { a.findViewById<View>(R.id.projects)!!.performClick() }
        waitFor { shows("Amber") }
        compose.onNodeWithText("Amber").performClick()
        waitFor { a.navController.currentDestination?.id == R.id.batchDetailFragment && shows("Amber") }
        // Triggers the batch detail's archive option in the options menu.
        compose.runOnUiThread { shadowOf(a).clickMenuItem(R.id.archive) }
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // The positive button confirms the archive.
        compose.runOnUiThread { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Waits for the archive to reach the backend and for the screen to return to the list.
        waitFor { backendArchivedAt(amber.id) != null && a.navController.currentDestination?.id == R.id.projectsFragment }

        // The list's "more" popup, its archive row: the backend's archived batches.
        compose.runOnUiThread { a.findViewById<View>(R.id.more)!!.performClick() }
        // Flattens a view tree depth-first, with each parent listed before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Finds the popup's label whose text is the archive title; single() fails unless exactly
        // one matches.
        var row = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView)
            .single { it.id == R.id.labelView && (it as TextView).text == a.getString(R.string.archive_title) }
        // The label has no click listener itself, so the loop climbs the parents to the first one
        // that does.
        while (!row.hasOnClickListeners()) row = row.parent as View
        compose.runOnUiThread { row.performClick() }
        waitFor { a.navController.currentDestination?.id == R.id.archivedProjectsDialog && shows("Amber") && shows("Pils") }

        // Amber's recover: gone from the archive, back in the list.
        val recover = hasText(a.getString(R.string.recover_button_title)) and hasParent(hasText("Amber"))
        compose.onNode(recover).performClick()
        // Amber must be unarchived locally, and Pils must still be listed, before the backend is
        // checked.
        waitFor { compose.onAllNodes(recover).fetchSemanticsNodes().isEmpty() && shows("Pils") && runBlocking { projects.get(amber.id) }?.archivedAt == null }
        assertEquals(null, backendArchivedAt(amber.id))

        // Edit, check Pils, delete: gone from the archive, its deletion sent.
        tap(R.string.project_detail_edit)
        compose.onNodeWithText("Pils").performClick()
        tap(R.string.general_delete)
        // The list is hidden while the delete runs; its end: the deletion sent and the edit mode left (its button back).
        waitFor { !shows("Pils") && BackendApp.backend.projects[pils.id.toString()]!!["syncState"]!!.jsonPrimitive.content == "deleted" &&
            compose.onAllNodes(hasContentDescription(a.getString(R.string.project_detail_edit))).fetchSemanticsNodes().isNotEmpty() }

        // Close leads back to the list, where the recovered Amber shows again.
        tap(R.string.general_close)
        waitFor { a.navController.currentDestination?.id == R.id.projectsFragment && shows("Amber") }
    }

    /**
     * Builds a minimal API project: a fresh random id, the given name, the planned state, and null
     * or fixed values elsewhere.
     */
    private fun project(name: String) = ApiProject(UUID.randomUUID(), 0, null, 1, null, null, name, null, null, null, null, null,
        null, null, ProjectState.planned, null, null, null, null, null, null, null, null)

    /** A delete the backend refuses keeps the batch listed, shows the error and logs it. */
    @Test
    fun failedDeleteKeepsTheBatch() {
        val logged = mutableListOf<String>()
        // Answers getArchivedProjects with one Pils and throws on deleteProjects; any other call
        // fails with the method's name, so the view model may call only these two.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncableDao::class.java)) { _, m, _ ->
            when (m.name) {
                "getArchivedProjects" -> listOf(project("Pils"))
                "deleteProjects" -> throw java.io.IOException("offline")
                else -> error(m.name)
            }
        } as SyncableDao
        // Records the first argument of each log call and returns null for every method.
        val log = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogRepository::class.java)) { _, m, args ->
            if (m.name == "log") logged += args[0] as String; null
        } as LogRepository
        val vm = ArchivedProjectsViewModel(repository, log)
        // Idling the main looper lets the view model's first load of archived projects finish.
        shadowOf(Looper.getMainLooper()).idle()
        // Selects the only archived entry, Pils.
        vm.toggleItemSelection(vm.state.value.archivedProjects[0])
        // The looper is idled again so the failed delete's handling completes before the asserts.
        vm.deleteObjects(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.state.value.hasError)
        assertEquals(listOf("Pils"), vm.state.value.archivedProjects.map { it.project.name })
        assertTrue(logged.single().startsWith("Failed to delete archived projects"))
    }
}
