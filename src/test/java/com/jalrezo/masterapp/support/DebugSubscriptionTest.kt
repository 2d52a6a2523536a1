/*
 * Runs the debug menu under Robolectric against the backend that BackendApp provides.
 * openDebugRoute reaches the menu by opening the settings graph and tapping the uppercased
 * measurement label five times, then opens one route by its label. Every wait goes through
 * waitFor, which idles the main looper and polls for up to ten seconds for any node containing the
 * text. The subscription test calls GET and POST, checks their printed results, then opens the
 * paywall and closes it again. After every test the shared BackendApp.backend is stopped.
 */
package com.jalrezo.masterapp.support

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.BackendApp
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The subscription screen, through the debug menu: it shows the backend's premium status
 * (the stand-in's: not premium), a POST without any purchase shows the error, and upgrade opens the paywall,
 * whose close goes back to the subscription screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApp::class)
class DebugSubscriptionTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun stopBackend() = BackendApp.backend.stop()

    /**
     * The match is by substring, so "PremiumStatus(isPremium=false" matches however many fields
     * follow it. Idling the looper on each poll lets main-thread work, such as a response handler,
     * run between checks.
     */
    private fun waitFor(text: String) = compose.waitForState(10_000) {
        ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the debug menu (Settings' hidden gesture) and its route [label]. */
    private fun openDebugRoute(label: Int) {
        val a = compose.activity
        // Navigation must run on the UI thread; waitForIdle lets the settings screen compose
        // before its label is searched.
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.waitForIdle()
        // Five taps on the uppercased measurement label are the gesture that reveals the menu's
        // route labels.
        repeat(5) { compose.onNodeWithText(a.getString(R.string.measurement).uppercase()).performClick() }
        // The label is awaited before the click, because onNodeWithText fails at once when no node
        // matches.
        waitFor(a.getString(label))
        compose.onNodeWithText(a.getString(label)).performClick()
    }

    @Test
    fun subscriptionScreenShowsUnpaidStatusAndOpensThePaywall() {
        val a = compose.activity
        openDebugRoute(R.string.debug_menu_subscription)
        // This label appearing shows the subscription screen has opened.
        waitFor("GET premiumStatus")

        compose.onNodeWithText("GET premiumStatus").performClick()
        waitFor("PremiumStatus(isPremium=false")
        // The billing stand-in holds no purchase, so there is nothing to post.
        compose.onNodeWithText("POST subscriptions").performClick()
        // The POST's failure is shown as this error text.
        waitFor("1-0: List is empty.")

        // The settings page under the sheet has an upgrade row too: the screen's is the button.
        compose.onNode(hasText(a.getString(R.string.settings_screen_upgrade_app)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // The subscribe button's title appearing means the paywall is open.
        waitFor(a.getString(R.string.subscribe_button_title))
        compose.onNodeWithContentDescription(a.getString(R.string.general_close)).performClick()
        // Closing the paywall goes back to the subscription screen.
        waitFor("GET premiumStatus")
    }

    /** The menu's Login route opens the e-mail password page. */
    @Test
    fun loginRouteOpensThePasswordPage() {
        openDebugRoute(R.string.debug_menu_login)
        waitFor(compose.activity.getString(R.string.password_input_header))
    }
}
