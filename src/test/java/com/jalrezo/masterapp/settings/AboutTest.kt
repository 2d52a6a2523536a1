/*
 * Drives the real MainActivity under Robolectric from the Settings tab into About and checks two
 * things: that the version line is shown, and that the acknowledgements button navigates to the
 * acknowledgements list. The Compose rule gives the test both the activity, for view clicks and
 * the NavController, and the Compose semantics tree, for finding rows. Each step depends on the
 * screen the previous step opened, so the order matters.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import android.view.View
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings -> About shows the version and leads to the acknowledgements. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * Launches MainActivity before each test; both the View lookups and the Compose finders below
     * act on that same activity.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aboutShowsTheVersionAndOpensTheAcknowledgements() {
        val a = compose.activity
        // The Settings tab, then its "More" row About.
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        // The About row can start outside the lazy list's composed area, so the list is scrolled
        // to it first; without this the next lookup finds no node.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(a.getString(R.string.settings_share_about)))
        compose.onNodeWithText(a.getString(R.string.settings_share_about)).performClick()
        // The version line is built from the same format resource with the literal "5.8.2", so the
        // test fails whenever the version the app shows differs from this string.
        compose.onNodeWithText(a.getString(R.string.about_version_number, "5.8.2")).assertExists()
        // The button may lie under the bottom bar on the small test screen: its click action, not a touch.
        val button = compose.onNodeWithText(a.getString(R.string.acknowledgments)).fetchSemanticsNode()
        compose.runOnUiThread {
            // The action is invoked on the UI thread, and the destination is read in the same
            // block, so the check sees the navigation that this click triggered.
            button.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(R.id.acknowledgeListFragment, a.navController.currentDestination?.id)
        }
    }
}
