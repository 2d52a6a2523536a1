/*
 * Drives e-mail login and registration through the account sheet's screens, which showSheet
 * composes as the activity's own content. enter waits for the app start, shows the sheet, picks
 * login or registration, and types the mail. It then waits for the password step before typing the
 * password. The onClose lambda sets closed, which the tests use as the sign-in success signal.
 * Failure paths wait instead for the error alert or the reset message.
 */
package com.jalrezo.masterapp.account

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.ShowSettingsDialog

/** The account sheet's screens set as the activity's content (a text field in the sheet's dialog window never idles). */
fun showSheet(activity: MainActivity, isPublic: Boolean, onClose: () -> Unit) = activity.runOnUiThread {
    // hasTooManyDevices is always false here, so the device list is never the sheet's first
    // screen.
    activity.setContentView(ComposeView(activity).apply { setContent { ShowSettingsDialog(isPublic, hasTooManyDevices = false, onClose) } })
}

/** The account sheet's e-mail login and registration (the sheet's screens set in the activity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class EmailAccountTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stop() = BackendApp.backend.stop()

    /**
     * Only the sheet's close callback sets this. JUnit makes a new instance per test, so it starts
     * false each time.
     */
    private var closed = false
    private val app get() = compose.activity.application as BackendApp
    /**
     * Read anew on each use from the repository's current environment, so it always follows the
     * auth object the app now holds.
     */
    private val auth get() = runBlocking { app.dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth }
    private fun t(id: Int) = compose.activity.getString(id)
    private fun waitForText(text: String) =
        compose.waitForState(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the sign-in options, picks the e-mail way and enters the mail, then the password. */
    private fun enter(email: String, password: String, register: Boolean) {
        // The sheet is shown only after the app start has finished.
        app.awaitStart()
        showSheet(compose.activity, isPublic = false) { closed = true }
        compose.onNodeWithText(t(R.string.authentication_view_button_login)).performClick()
        compose.onNodeWithText(t(if (register) R.string.authentication_view_button_register_with_email else R.string.authentication_view_button_log_in_with_email)).performClick()
        // The step holds one text field, so the set-text matcher finds it without a tag.
        compose.onNode(hasSetTextAction()).performTextInput(email)
        compose.onNodeWithText(t(R.string.continue_button_title)).performClick()
        // Waits for the password step's title first, because the same field matcher would
        // otherwise still hit the mail field.
        waitForText(t(if (register) R.string.register else R.string.login))
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText(t(R.string.continue_button_title)).performClick()
    }

    @Test fun registeringSignsInAndRegistersThePhone() {
        // nanoTime makes the address unique, so registration never meets an existing account.
        val mail = "new-brewer-${System.nanoTime()}@example.com"
        enter(mail, "secret1", register = true)
        // Closing is the success signal; idling on each poll lets the posted sign-in and device
        // registration run.
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); closed }
        val user = auth.currentUser!!
        assertEquals(mail, user.email)
        // The stored authorized uid is the signed-in user's.
        assertEquals(user.uid, runBlocking { app.dataStoreRepository.authorizedUserUuidFlow.first() })
        // Registering also registered this phone with the backend: exactly one device.
        assertEquals(1, BackendApp.backend.devices.size)
    }

    @Test fun wrongPasswordShowsTheErrorAlertAndResetMailIsSent() {
        // Creates the account, ignoring the failure if it already exists, then signs out so the
        // sheet starts signed out.
        runCatching { runBlocking { auth.createUserWithEmailAndPassword("brewer@example.com", "secret1").await() } }
        auth.signOut()
        enter("brewer@example.com", "not-the-password", register = false)
        waitForText(t(R.string.login_error_message))
        // A wrong password leaves no one signed in.
        assertEquals(null, auth.currentUser)
        compose.onNodeWithText(t(R.string.ok)).performClick()
        compose.onNodeWithText(t(R.string.forgot_password_button_title)).performClick()
        waitForText(t(R.string.password_reset_success_message))
        // The sheet stays open after the reset mail, and no device was registered.
        assertFalse(closed)
        assertEquals(0, BackendApp.backend.devices.size)
    }
}
