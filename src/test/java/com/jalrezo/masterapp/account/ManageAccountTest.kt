/*
 * Tests the profile (Manage) screens of a signed-in e-mail account against BackendApp's local
 * backend. It covers opening the profile from settings and syncing, logging out, renaming, and
 * deleting with a wrong, missing or right password. EmailAccountApp signs the account in during
 * onCreate, and every test first waits for the app start. Where sign-out or deletion must reset
 * local data, syncedData seeds it and assertSyncStatesReset checks it. The deletion paths call
 * ManageAccountViewModel.onDeleteAccount directly, taking the view model from profile, which
 * composes ProfileScreen as the activity's content.
 */
package com.jalrezo.masterapp.account

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.DisplayOption
import app.profile.ManageAccountViewModel
import app.profile.ProfileScreen
import app.brewing.project.InstrumentEntity
import app.brewing.project.Project
import com.jalrezo.masterapp.data.db.dao.getAll
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.json.JsonObject
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Signed in with the e-mail account brewer-manage@example.com. */
class EmailAccountApp : BackendApp() {
    override fun onCreate() {
        super.onCreate()
        runBlocking {
            val auth = dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth
            // Creates the account on a first run; if creation fails, for instance because the
            // account already exists, it signs in with the same password instead.
            val user = runCatching { auth.createUserWithEmailAndPassword(MAIL, "secret1").await() }
                .getOrElse { auth.signInWithEmailAndPassword(MAIL, "secret1").await() }.user!!
            // The name stored is the user's uid.
            dataStoreRepository.setName(user.uid)
            dataStoreRepository.setState(DisplayOption.email)
        }
    }

    companion object { const val MAIL = "brewer-manage@example.com" }
}

/** The settings row of a signed-in user opens the profile (Manage); change the name, log out; the account's sync now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmailAccountApp::class)
class ManageAccountTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stop() = BackendApp.backend.stop()

    private val app get() = compose.activity.application as BackendApp
    private val auth get() = runBlocking { app.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth }
    private fun t(id: Int) = compose.activity.getString(id)
    /**
     * All waits here share the 15 second limit.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitForState(15_000, condition)
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Fetched through the component's provider on each access.
     */
    private val db get() = app.component.appDatabaseProvider.get()

    /** A project synced to the account and an instrument of the account, kept locally. */
    private fun syncedData() = runBlocking {
        // Marked synced, so that sign-out or deletion has a state to reset to created.
        Project(name = "Cider").apply { syncState = SyncState.synced }.also { db.projectDao().insert(it) }
            .also { db.instrumentDao().insert(InstrumentEntity("pill-1", "Pill", InstrumentType.raptPill, ingestionEndpoint = "e", measurementUnit = null)) }
    }

    /** The local data is the device's again: projects to be sent as new, the account's instruments gone. */
    private fun assertSyncStatesReset(project: Project) = runBlocking {
        // A reset turns synced projects back to created, so they are sent as new.
        assertEquals(SyncState.created, db.projectDao().get(project.id)!!.syncState)
        // The account's instruments are deleted locally.
        assertEquals(0, db.instrumentDao().getAll().size)
    }

    // A tall screen: the sync now row sits under the profile.
    @Config(qualifiers = "w400dp-h1000dp")
    @Test fun settingsRowOpensManage() {
        val a = compose.activity
        // The batch and the navigation below wait until the app start is over.
        app.awaitStart()
        // A batch kept only on this phone (not pushed yet).
        val batch = Project(name = "Merlot 2024").also { runBlocking { db.projectDao().insert(it) } }
        // Navigation runs on the UI thread.
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        waitFor { shown(EmailAccountApp.MAIL) }
        // The settings row shows the account's mail; clicking it opens the account sheet.
        compose.onNodeWithText(EmailAccountApp.MAIL).performClick()
        waitFor { shown(t(R.string.logout_button_title)) }
        // Log out is shown, so the sheet is open on the profile.
        assertEquals(R.id.accountDialog, a.navController.currentDestination?.id)
        // The profile shows the account's mail (besides the settings row under the sheet), once its account is read.
        waitFor { compose.onAllNodes(hasText(EmailAccountApp.MAIL)).fetchSemanticsNodes().size == 2 }
        // The account's sync now sends it to the backend.
        compose.onNodeWithText(t(R.string.account_sync_now)).performClick()
        // The batch was never synced, so only sync now can send it. The backend keys projects by
        // the id's string form.
        waitFor { BackendApp.backend.projects.containsKey(batch.id.toString()) }
    }

    // A tall screen: the log-out button sits at the bottom of the profile.
    @Config(qualifiers = "w400dp-h1000dp")
    @Test fun logOutSignsOutAndCloses() {
        app.awaitStart()
        // Seeded after the start, so the data exists before sign-out resets it.
        val project = syncedData()
        var closed = false
        showSheet(compose.activity, isPublic = true) { closed = true }
        waitFor { shown(EmailAccountApp.MAIL) }
        compose.onNodeWithText(t(R.string.logout_button_title)).performClick()
        val cancel = t(R.string.general_cancel)
        waitFor { shown(cancel) }
        // The alert's log-out button (the profile's own one is under the alert).
        compose.onNode(hasText(t(R.string.logout_button_title)) and hasAnyAncestor(hasAnyDescendant(hasText(cancel)))).performClick()
        // The sheet closes once sign-out has finished.
        waitFor { closed }
        // Sign-out clears the auth user, the stored uid and the token.
        assertEquals(null, auth.currentUser)
        assertEquals(null, runBlocking { app.dataStoreRepository.authorizedUserUuidFlow.first() })
        assertEquals(null, runBlocking { app.dataStoreRepository.authTokenFlow.first() })
        assertSyncStatesReset(project)
    }

    /** The profile page on its own, with its view model. */
    private fun profile(onClose: () -> Unit): ManageAccountViewModel {
        // Set inside setContent on the UI thread and returned only after the wait below, by which
        // time composition has assigned it.
        lateinit var viewModel: ManageAccountViewModel
        compose.runOnUiThread {
            compose.activity.setContentView(ComposeView(compose.activity).apply {
                setContent { viewModel = hiltViewModel(); ProfileScreen(viewModel, onClose = onClose, onSetAvatarClicked = {}) }
            })
        }
        // The mail is on screen, so composition has run and viewModel is set.
        waitFor { shown(EmailAccountApp.MAIL) }
        return viewModel
    }

    @Test fun aWrongPasswordKeepsTheAccount() {
        app.awaitStart()
        val project = syncedData()
        val viewModel = profile {}
        // Called on the UI thread with the activity, as the alert's Delete would call it.
        compose.runOnUiThread { viewModel.onDeleteAccount(compose.activity, "wrong") }
        waitFor { shown(t(R.string.error_message)) }
        assertEquals(EmailAccountApp.MAIL, auth.currentUser?.email)
        // The refused password changed nothing locally: the project is still synced.
        assertEquals(SyncState.synced, runBlocking { db.projectDao().get(project.id)!!.syncState })
    }

    @Test fun aFailedAppleReauthenticationShowsTheError() {
        app.awaitStart()
        val viewModel = profile {}
        // The login type changes after the profile is shown, and the call below passes a null
        // password with it.
        runBlocking { app.dataStoreRepository.setState(DisplayOption.apple) }
        compose.runOnUiThread { viewModel.onDeleteAccount(compose.activity, null) }
        waitFor { shown(t(R.string.error_message)) }
        // The account still exists after the failed reauthentication.
        assertEquals(EmailAccountApp.MAIL, auth.currentUser?.email)
    }

    // The profile's delete path: the more-options menu opens the alert; its Delete (the alert with a text
    // field never idles under Robolectric) is the view model's handler with the current password.
    @Config(qualifiers = "w400dp-h1000dp")
    @Test fun deletingTheAccountRemovesItEverywhere() {
        app.awaitStart()
        val project = syncedData()
        // An empty project record on the backend, which deletion must remove so that the count
        // reaches 0.
        BackendApp.backend.projects[project.id.toString()] = JsonObject(emptyMap())
        var closed = false
        val viewModel = profile { closed = true }
        // The more-options menu offers the delete entry.
        compose.onNode(hasContentDescription(t(R.string.more_options_button_title))).performClick()
        waitFor { shown(t(R.string.delete_account_alert_title)) }
        compose.onNodeWithText(t(R.string.delete_account_alert_title)).performClick()
        // Waits on the state flag rather than on the alert's text field.
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); viewModel.state.value.showDeleteAlert }
        // Called on the UI thread with the right password, as the alert's Delete would call it.
        compose.runOnUiThread { viewModel.onDeleteAccount(compose.activity, "secret1") }
        // Deletion gets the longest wait, 30 seconds, before the sheet is expected to close.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); closed }
        assertEquals(null, auth.currentUser)
        // Signing in again with the old password must fail, so the account is gone from the auth
        // service.
        assertEquals(false, runCatching { runBlocking { auth.signInWithEmailAndPassword(EmailAccountApp.MAIL, "secret1").await() } }.isSuccess)
        assertEquals(0, BackendApp.backend.projects.size)
        // The stored login type is cleared as well.
        assertEquals(null, runBlocking { app.dataStoreRepository.loginTypeFlow.first() })
        assertSyncStatesReset(project)
    }

    @Test fun changingTheNameUpdatesTheAccount() {
        app.awaitStart()
        showSheet(compose.activity, isPublic = true) {}
        waitFor { shown(EmailAccountApp.MAIL) }
        // The name is the profile's only text field; replacing it and sending the IME action
        // submits the change.
        compose.onNode(hasSetTextAction()).performTextReplacement("Brew Master")
        compose.onNode(hasSetTextAction()).performImeAction()
        // The snackbar confirms the saved name.
        waitFor { shown(t(R.string.name_changed_snackbar)) }
        // The auth user's display name now carries the new name.
        assertEquals("Brew Master", auth.currentUser?.displayName)
    }
}
