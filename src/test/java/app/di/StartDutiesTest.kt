package app.di

import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.account.DisplayOption
import app.brewing.project.LogEntry
import app.data.repository.LogRepositoryImpl
import com.google.firebase.auth.FirebaseUser
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import settings.currentAppSettings

/** An older installation: a log entry eight days old. */
class OldLogApp : BackendApp() {
    /**
     * super.onCreate() runs first, so the component and its log repository exist before use.
     */
    override fun onCreate() {
        super.onCreate()
        val log = component.logRepositoryProvider.get() as LogRepositoryImpl
        // 8 * 24 * 3600 * 1000L is 691,200,000 ms. The L on the last factor makes the product a
        // Long.
        log.pendingLogs.add(LogEntry(null, "old entry", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L, null))
        // Flushing writes the pending entry to the database now, so the start's cleanup finds it
        // there.
        runBlocking { log.flushLogs() }
    }
}

/** Signed in (by e-mail) as old-user, while the sign-in service now holds new-user. */
class OtherUserApp : BackendApp() {
    override fun onCreate() {
        super.onCreate()
        // The stored name and the sign-in service's current user are set to different ids, so the
        // two disagree when the start checks them.
        runBlocking {
            dataStoreRepository.setName("old-user")
            dataStoreRepository.setState(DisplayOption.email)
            dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser = FirebaseUser("new-user")
        }
    }
}

private fun stopBackend() = BackendApp.backend.stop()

/** Runs the main looper until [condition] holds (the start's pulses are posted from other threads). */
private fun waitFor(condition: () -> Boolean) = waitForState(10_000, condition = condition)

/** The start deletes old log entries and adds the flavour's missing default labels and values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OldLogApp::class)
class StartSeedingTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = stopBackend()

    @Test fun startDeletesOldLogsAndAddsMissingDefaults() {
        val app = rule.activity.application as OldLogApp
        val config = JalreZoApp.currentAppSettings()
        // Counts the matching rows with a raw query on an IO thread, using the database from the
        // component; use closes the cursor.
        fun oldLogs() = runBlocking(Dispatchers.IO) {
            app.component.appDatabaseProvider.get().query("SELECT * FROM logEvent WHERE text = 'old entry'", null).use { it.count }
        }
        // Two things must both hold within 10 s: the custom values reach the config's count, and
        // the old entry is gone.
        rule.waitUntil(10_000) {
            runBlocking { app.recordingCustomValueRepository.getAll().size == config.availableRecordingCustomValues.size } && oldLogs() == 0
        }
        runBlocking {
            // Rows without a default type are left out. As sets, order and duplicates are ignored.
            assertEquals(config.availableRecordingLabels.toSet(), app.recordingLabelRepository.getAll().mapNotNull { it.defaultType }.toSet())
            assertEquals(config.availableRecordingCustomValues.toSet(), app.recordingCustomValueRepository.getAll().mapNotNull { it.defaultType }.toSet())
        }
    }
}

/** The network coming up starts a sync only while a user is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class SyncOnNetworkTest {
    @After fun stop() = stopBackend()

    @Test fun networkUpSyncsOnlyWithAStoredUser() {
        // No compose rule and no activity here; Robolectric creates only the application, which is
        // read from the context.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<BackendApp>()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Calls onAvailable on every registered callback with a new shadow network, as if a
        // network had appeared.
        fun networkUp() = network.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        networkUp()
        // Joining the children of the app scope waits for the work the callback started, so the
        // zero count is checked after that work.
        runBlocking { app.scope.coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() } } // the app has handled it
        assertEquals(0, BackendApp.backend.server.requestCount)
        runBlocking { app.dataStoreRepository.setName("user-1") }
        networkUp()
        // lastSyncedAt is set once a sync has finished.
        waitFor { app.syncService.state.value.lastSyncedAt != null }
        assert(BackendApp.backend.server.requestCount > 0)
        assertEquals(null, app.syncService.state.value.error)
    }
}

/** A restored sign-in of another user asks; "Discard & proceed" keeps the new user and syncs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OtherUserApp::class)
class DifferentUserTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = stopBackend()

    @Test fun differentUserAlertDiscardAndProceed() {
        val app = rule.activity.application as OtherUserApp
        // Waits until the latest dialog is showing, then reads its message text.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(com.jalrezo.masterapp.R.string.different_user_alert_msg), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { runBlocking { app.dataStoreRepository.authorizedUserUuidFlow.first() } == "new-user" }
        assertEquals("stand-in-token-new-user", runBlocking { app.dataStoreRepository.authTokenFlow.first() })
    }
}

/** Signed in as user-1, whose sign-in the service now refuses (an expired session). */
class ExpiredSignInApp : BackendApp() {
    override fun onCreate() {
        super.onCreate()
        runBlocking {
            dataStoreRepository.setName("user-1")
            dataStoreRepository.setState(DisplayOption.google)
            // getIdToken always throws an expired-token FirebaseAuthException, so every token
            // request for user-1 fails.
            dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser = object : FirebaseUser("user-1") {
                override fun getIdToken(forceRefresh: Boolean) = throw com.google.firebase.auth.FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "expired")
            }
        }
    }
}

/**
 * Walks the view tree depth first, looking for a TextView whose text equals the given text
 * exactly. It sees only classic views, not Compose nodes.
 */
private fun android.view.View.hasText(text: String): Boolean = (this is android.widget.TextView && this.text.toString() == text) ||
    (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

/** Error path of the restored sign-in: a refused restore (silent logout) offers "Sign in" in a snackbar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExpiredSignInApp::class)
class SilentLogoutTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = stopBackend()

    @Test fun refusedRestoreShowsTheSignInSnackbar() {
        // Searches the whole window's view tree, starting from its decor view.
        val root = rule.activity.window.decorView
        waitFor { root.hasText(rule.activity.getString(com.jalrezo.masterapp.R.string.silent_logout_popup_msg)) }
        // The sign-in action's text is shown as well as the message.
        assert(root.hasText(rule.activity.getString(com.jalrezo.masterapp.R.string.sign_in)))
    }
}
