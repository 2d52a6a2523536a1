/*
 * Runs the account sheet in MainActivity against BackendApp's local backend. AccountSignInTest
 * starts from an expired sign-in, waits for the sign-in button in the View tree and walks both
 * refused sign-in paths. FullAccountApp seeds two registered devices and a signed-in user before
 * the activity starts, so RegisteredDevicesTest finds the sheet open on the device list. Its tests
 * either remove a device and then register this phone, or have the backend refuse the removal. The
 * backend is shared through BackendApp, so each class stops it after every test.
 */
package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.DisplayOption
import app.di.BackendApp
import app.di.waitForState
import com.google.firebase.auth.FirebaseUser
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signed in as user-1 (Google); the account already holds two other phones, its limit. */
class FullAccountApp : BackendApp() {
    override fun onCreate() {
        // The seeding below uses backend and dataStoreRepository, so it runs after super.onCreate.
        super.onCreate()
        listOf("Pixel 7", "Galaxy S23").forEachIndexed { i, name ->
            val id = "00000000-0000-0000-0000-00000000000$i"
            // The ids differ only in their last digit, the list index, so the first phone gets the
            // id ending in 0 and the second the one ending in 1.
            backend.devices[id] = JsonObject(mapOf("id" to JsonPrimitive(id), "deviceName" to JsonPrimitive(name), "registeredAt" to JsonPrimitive(1_700_000_000_000L)))
        }
        // Blocks onCreate until the name, login state and current user are stored, so the
        // activity's start finds a signed-in account.
        runBlocking {
            dataStoreRepository.setName("user-1")
            dataStoreRepository.setState(DisplayOption.google)
            dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth.currentUser = FirebaseUser("user-1")
        }
    }
}

/**
 * Searches the View tree depth-first for a TextView whose text matches exactly, returning the
 * first hit. Compose nodes are not searched here.
 */
private fun android.view.View.find(text: String): android.view.View? = when {
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** The start's refused restore offers "Sign in"; it opens the account sheet with the sign-in options; Google and Apple refuse. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app.di.ExpiredSignInApp::class)
class AccountSignInTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stop() = BackendApp.backend.stop()

    @Test fun snackbarSignInOpensTheSignInOptions() {
        val a = compose.activity
        // The main looper is idled on every poll, so posted start work, such as the refused
        // restore and its sign-in offer, keeps advancing while the test waits.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); a.window.decorView.find(a.getString(R.string.sign_in)) != null }
        // This is the View's own performClick, since the button was found in the View tree.
        a.window.decorView.find(a.getString(R.string.sign_in))!!.performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(a.getString(R.string.continue_with_google_button_title))).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.accountDialog, a.navController.currentDestination?.id)
        compose.onNodeWithText(a.getString(R.string.welcome_screen_first_item_title)).assertExists()
        compose.onNodeWithText(a.getString(R.string.authentication_view_button_login)).assertExists()
        // The sheet's title (and every other text) is shown filled: no raw placeholder.
        compose.onNodeWithText(a.getString(R.string.account_title)).assertExists()
        // No composed text may still contain a format placeholder, so every formatted string
        // received its argument.
        assertEquals(0, compose.onAllNodes(hasText("%1\$s", substring = true)).fetchSemanticsNodes().size)

        // Continue with Google: the phone's Credential Manager (stand-in) holds no Google account; the error alert shows.
        compose.onNodeWithText(a.getString(R.string.continue_with_google_button_title)).performClick()
        // Both refusals end in the same error alert; Close dismisses it before the next path is
        // tried.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(a.getString(R.string.error_message))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.general_close)).performClick()

        // Sign in with Apple: the sign-in service (stand-in) refuses, the error alert shows; closing it keeps the options.
        compose.onNodeWithText(a.getString(R.string.authentication_view_button_login)).performClick()
        compose.onNodeWithText(a.getString(R.string.authentication_view_button_sign_in_with_apple)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(a.getString(R.string.error_message))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(a.getString(R.string.general_close)).performClick()
        // Closing removes the alert while the sign-in options stay.
        compose.onNodeWithText(a.getString(R.string.error_message)).assertDoesNotExist()

        // Neither refused path stored a token.
        assertEquals(null, runBlocking { (a.application as BackendApp).dataStoreRepository.authTokenFlow.first() })
    }
}

/** The registered phones: too many devices at start opens the registered phones; removing one reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FullAccountApp::class)
class RegisteredDevicesTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stop() = BackendApp.backend.stop()

    /**
     * Waits up to 30 seconds for the text, idling the main looper on each poll.
     */
    private fun waitForText(text: String) =
        compose.waitForState(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Two devices are already registered here, so the start must open the device list.
     */
    @Test fun tooManyDevicesListsThePhonesAndRemovesOne() {
        val a = compose.activity
        waitForText("Galaxy S23")
        assertEquals(R.id.accountDialog, a.navController.currentDestination?.id)
        compose.onNodeWithText("Pixel 7").assertExists()
        // Clicks the clickable node inside row 0, the first seeded phone.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("Registered_Devices_Row[0]"))).performClick()
        // The list reloads after the removal: only the other phone is left.
        compose.waitUntil(10_000) {
            // Both conditions are required, so an empty list during the reload does not pass.
            compose.onAllNodes(hasText("Pixel 7")).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("Galaxy S23")).fetchSemanticsNodes().isNotEmpty()
        }
        // Only the id ending in 1 remains, so exactly row 0's device was removed on the backend.
        assertEquals(listOf("00000000-0000-0000-0000-000000000001"), BackendApp.backend.devices.keys.toList())
        // With a place free, Continue registers this phone and the sheet closes.
        compose.onNodeWithText(a.getString(R.string.register_device_continue_button)).performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); a.navController.currentDestination?.id != R.id.accountDialog }
        // Registering this phone brings the count back to 2: one seeded device plus this one.
        assertEquals(2, BackendApp.backend.devices.size)
    }

    @Test fun refusedRemovalKeepsThePhone() {
        val a = compose.activity
        waitForText("Galaxy S23")
        // Set before the click, so the removal request gets status 500.
        BackendApp.backend.failWith = 500
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("Registered_Devices_Row[0]"))).performClick()
        // The error text and the phone's name appear as one text, so the full string is awaited.
        waitForText(a.getString(R.string.error_message) + " Pixel 7")
        compose.onNodeWithText("Pixel 7").assertExists()
        // The backend still holds both seeded devices.
        assertEquals(2, BackendApp.backend.devices.size)
    }
}
