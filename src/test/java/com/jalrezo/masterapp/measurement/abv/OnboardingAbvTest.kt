/*
 * Drives the ABV onboarding dialog inside MainActivity under Robolectric and checks each screen it
 * shows. The test navigates the activity's nav controller to the dialog's root destination and
 * finds the root fragment in the activity's nav host. It then reads which screen is showing from
 * the primary navigation fragment of the dialog's own inner nav host. Navigation and data binding
 * finish asynchronously, so every tap is followed by a waitFor that holds until the next screen is
 * resumed and bound. Only then are its texts read.
 */
package com.jalrezo.masterapp.measurement.abv

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.di.waitForState

/** The ABV onboarding dialog goes from its intro through its steps and closes after the last. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAbvTest {
    /**
     * Launches MainActivity before the test; the test body runs on its instance through
     * onActivity.
     */
    @get:Rule val rule = ActivityScenarioRule(MainActivity::class.java)

    /**
     * Hands waitForState a budget in milliseconds and the condition to meet; the first wait gets
     * 20 s, later ones 10 s.
     */
    private fun waitFor(ms: Long, condition: () -> Boolean) = waitForState(ms, condition = condition)

    @Test
    fun withoutInstrumentsTheIntroLeadsThroughConnectPutSampleAndPrepare() {
        rule.scenario.onActivity { a ->
            // By id: its tap path, the ABV screen's hint (DorroRixTest), has both instruments connected;
            // only without them do the intro and the connect step show.
            a.navController.navigate(R.id.abvOnboardingRoot)
            // Child manager of the activity's nav host, where the dialog's root fragment is added;
            // the !! fails the test at once if the container is missing.
            val host = a.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager
            // firstOrNull keeps the condition false, not throwing, until the root fragment has
            // been added and resumed.
            waitFor(20_000) { host.fragments.filterIsInstance<OnboardingABVRootFragment>().firstOrNull()?.isResumed == true }
            // The screen shown in the dialog's own nav host.
            fun current() = (host.fragments.filterIsInstance<OnboardingABVRootFragment>().single().childFragmentManager
                .findFragmentById(R.id.dialogNavHostContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            // No instrument connected: the intro first, then a step for connecting them.
            waitFor(10_000) { current() is OnboardingABVFragment }
            (current() as OnboardingABVFragment).binding.primaryLabel.performClick()
            // Order of the three steps: the index i drives the footer's "step i+1 of 3" and picks
            // the button label.
            val titles = listOf(R.string.onboarding_abv_connect_title, R.string.onboarding_abv_put_sample_title, R.string.onboarding_abv_prepare_title)
            titles.forEachIndexed { i, title ->
                waitFor(10_000) { (current() as? OnboardingABVStepFragment)?.viewModel?.step != null && current()?.isResumed == true }
                // The wait just above has already held until the current screen is a step fragment
                // with a step set and resumed, so this cast holds.
                val step = current() as OnboardingABVStepFragment
                // Applies pending data-binding updates so the text views show the step's view
                // model before they are read.
                step.binding.executePendingBindings()
                assertEquals(a.getString(title), step.binding.subtitleView.text.toString())
                // For example, the second pass (i = 1) expects the footer format filled with 2 and
                // 3.
                assertEquals(a.getString(R.string.onboarding_step_x_of_y_format, i + 1, 3), step.binding.footerView.text.toString())
                // Only the last step (i == 2) offers start measuring; the first two offer
                // continue.
                val button = a.getString(if (i == 2) R.string.start_measuring else R.string.continue_button_title)
                // The forward button here is the view named backButton, and its text is what
                // changes per step.
                assertEquals(button, step.binding.backButton.text.toString())
                step.binding.backButton.performClick()
                // Compares by identity so the next pass reads the new step fragment, not the
                // tapped one. After the last step no new step appears, so the wait below checks
                // for the dialog closing instead.
                if (i < 2) waitFor(10_000) { current() !== step }
            }
            // After the last step the dialog closes.
            waitFor(10_000) { a.navController.currentDestination?.id != R.id.abvOnboardingRoot }
        }
    }
}
