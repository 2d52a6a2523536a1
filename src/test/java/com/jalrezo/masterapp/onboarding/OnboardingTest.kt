/*
 * Runs MainActivity twice under Robolectric on a phone-sized screen, with an application whose
 * first run is not done. The first launch walks the welcome, the chooser and an app card through
 * Compose semantics nodes, checking nav destinations and views on the activity between taps. It
 * also reads the stored first-start flag from dataStoreRepository. Both launches share one
 * application and its data store, so the second launch sees what the first stored and must open
 * straight on Measure.
 */
package com.jalrezo.masterapp.onboarding

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.isVisible
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.TestApp
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A fresh install starts on the welcome (the app's name, no bottom bar); its finish button stores the first
 * run done and opens the app chooser, whose info icon opens the app's card; closing the card and
 * continuing leaves the Measure tab, where a second start opens too.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: the chooser lists seven apps above its continue button.
@Config(application = OnboardingTest.FreshInstall::class, qualifiers = "w411dp-h891dp")
class OnboardingTest {
    /** The app as freshly installed: the first run not done. */
    class FreshInstall : TestApp() {
        /**
         * Makes the app start as if the welcome had never been finished.
         */
        override val firstRunDone = false
    }

    /**
     * An empty rule, since ActivityScenario launches the activities; it only queries whatever
     * Compose content is on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()
    /**
     * Each poll first idles Robolectric's main looper so posted navigation and coroutine work run;
     * gives up after 15 s.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); condition() }
    /**
     * True when at least one node has exactly this text; unlike onNodeWithText it does not fail
     * when there are none.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Null while the nav controller has no destination yet.
     */
    private fun destination(a: MainActivity) = a.navController.currentDestination?.id

    @Test
    fun freshInstallShowsTheWelcomeThenTheChooserAndItsCardAndASecondStartTheMeasureTab() {
        // Resolved once so both launches look for the same label.
        val finish = app.getString(R.string.welcome_screen_finish_button)
        ActivityScenario.launch(MainActivity::class.java).use { first ->
            waitFor { shown(finish) }
            // "Welcome to" over the app's name.
            compose.onNodeWithText(app.getString(R.string.welcome_to)).assertIsDisplayed()
            compose.onNodeWithText(app.getString(R.string.app_name)).assertIsDisplayed()
            // On the welcome destination the bottom bar is hidden and the toolbar title is empty.
            first.onActivity { assertEquals(R.id.welcomeFragment, destination(it)); assertFalse(it.mainBinding.bottomNav.isVisible)
                assertEquals("", it.mainBinding.includedLayout.toolbar.title.toString()) }
            compose.onNodeWithText(finish).performClick()
            waitFor { shown(app.getString(R.string.onboarding_title)) }
            // Reads the flag's first emission on each poll; it must turn false once finish has
            // been tapped.
            waitFor { !runBlocking { app.dataStoreRepository.firstAppStartFlow.first() } }
            // The first app's info icon, the clickable inside its row, opens its card.
            compose.onNode(hasClickAction() and hasParent(hasText(app.getString(R.string.other_projects)))).performClick()
            // The card's close icon appearing marks the card as shown.
            waitFor { compose.onAllNodesWithContentDescription("Close Icon").fetchSemanticsNodes().isNotEmpty() }
            first.onActivity { assertEquals(R.id.onboardingAppCardFragment, destination(it)) }
            compose.onNodeWithContentDescription("Close Icon").performClick()
            // Waits for the card to go so the continue tap lands on the chooser.
            waitFor { compose.onAllNodesWithContentDescription("Close Icon").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(app.getString(R.string.continue_button_title)).performClick()
            waitFor { !shown(app.getString(R.string.onboarding_title)) }
            first.onActivity {
                // Checks the parent graph rather than one exact screen, so any destination inside
                // Measure passes.
                assertEquals(R.id.measure, it.navController.currentDestination?.parent?.id)
                assertTrue(it.mainBinding.bottomNav.isVisible)
            }
        }
        // The second launch reuses the application, so its data store already holds the finished
        // first run.
        ActivityScenario.launch(MainActivity::class.java).use { second ->
            ShadowLooper.idleMainLooper()
            second.onActivity { assertEquals(R.id.measure, it.navController.currentDestination?.parent?.id) }
            // Checked once, after idling: the welcome's finish label must not be on screen.
            assertFalse(shown(finish))
        }
    }
}
