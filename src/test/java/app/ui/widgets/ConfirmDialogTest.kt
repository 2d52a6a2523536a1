/*
 * Robolectric Compose tests of ConfirmDialog and showInfoDialog, each rendered in a plain
 * ComponentActivity that Robolectric builds and sets up. The empty compose rule finds nodes in
 * whatever composition the activity shows, so the tests find and click the dialogs' parts by their
 * text.
 */
package app.ui.widgets

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared confirm dialog, shown in an activity. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    @get:Rule val rule = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    @Test
    fun showsTitleAndMessageAndRunsItsConfirmAction() {
        var confirmed = 0
        // With no fourth argument, the confirm button shows the general_done string, which the
        // click below finds; one click must count exactly once.
        show { ConfirmDialog("Calibrate now?", "Hold the sensor in water.", null) { confirmed++ } }
        rule.onNodeWithText("Calibrate now?").assertIsDisplayed()
        rule.onNodeWithText("Hold the sensor in water.").assertIsDisplayed()
        // Without a learn-more address there is no link.
        rule.onNodeWithText("Learn more").assertDoesNotExist()
        rule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.general_done)).performClick()
        assertEquals(1, confirmed)
    }

    @Test
    fun offersLearnMoreOnlyWithAnAddress() {
        show { ConfirmDialog("T", "M", "https://example.invalid/guide", "OK") {} }
        rule.onNodeWithText("Learn more").assertIsDisplayed()
        rule.onNodeWithText("OK").assertIsDisplayed()
    }

    @Test
    fun infoDialogShowsItsTextAndConfirmButton() {
        var closed = 0
        // The dismiss lambda and the confirm button both add to closed, so a count of 1 after one
        // click means only the button's handler ran.
        show { showInfoDialog("About ABV", "Alcohol by volume.", { closed++ }, { TextButton({ closed++ }) { Text("Close") } }) }
        rule.onNodeWithText("About ABV").assertIsDisplayed()
        rule.onNodeWithText("Alcohol by volume.").assertIsDisplayed()
        rule.onNodeWithText("Close").performClick()
        assertEquals(1, closed)
    }
}
