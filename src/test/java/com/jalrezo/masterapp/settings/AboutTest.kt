package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavGraph
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10.10: the About screen shows the version and leads to the acknowledgements. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aboutShowsTheVersionAndOpensTheAcknowledgements() {
        val a = compose.activity
        // The settings home (its row "About") is not in the build yet: the tab opens About directly.
        compose.runOnUiThread {
            (a.navController.graph.findNode(R.id.settings_graph) as NavGraph).setStartDestination(R.id.aboutFragment)
            a.navController.navigate(R.id.settings_graph)
        }
        compose.onNodeWithText(a.getString(R.string.about_version_number, "5.8.2")).assertExists()
        // The button may lie under the bottom bar on the small test screen: its click action, not a touch.
        val button = compose.onNodeWithText(a.getString(R.string.acknowledgments)).fetchSemanticsNode()
        compose.runOnUiThread {
            button.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(R.id.acknowledgeListFragment, a.navController.currentDestination?.id)
        }
    }
}
