/*
 * Composes the batch application-type picker in a bare Robolectric activity, in two ways. First it
 * shows the transition content over a list that holds a null entry, checks that the titles render,
 * and checks that a click reports that type. Then it shows the whole sheet, checks that its view
 * model's types match the current app config, and checks that the close button calls back once.
 */
package app.batchapplication.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ApplicationType
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The add-batch application-type sheet lists types by title and reports the one picked. */
@RunWith(RobolectricTestRunner::class)
class ApplicationTypeSheetTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Builds, starts and resumes a plain ComponentActivity and sets the given composable as its
     * content.
     */
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)

    @Test
    fun listedTypeIsPicked() {
        val picked = mutableListOf<ApplicationType>()
        // ApplicationTypesTransition returns something called with AnimatedContent's scope and the
        // target list. Each pick is appended to picked.
        show { AnimatedContent(listOf(ApplicationType.gin, null, ApplicationType.rum)) { ApplicationTypesTransition(PaddingValues(), { picked += it })(this, it) } }
        rule.onNodeWithText("Gin").assertExists()
        rule.onNodeWithText("Rum").performClick()
        // Only the Rum click is recorded; the Gin node is just checked for existence.
        assertEquals(listOf(ApplicationType.rum), picked)
    }

    @Test
    fun sheetOffersTheFlavoursTypesAndCloses() {
        var closed = 0
        show { BatchApplicationSheet({ closed++ }) {} }
        // A fresh view model is compared with the config's types turned into a list, so order
        // counts as well.
        assertEquals(JalreZoApp.currentApp.appConfig.availableApplicationTypes.toList(), ApplicationTypesViewModel().state.value.availableApplicationTypes)
        rule.onNodeWithContentDescription(RuntimeEnvironment.getApplication().getString(R.string.close_dialog)).performClick()
        assertEquals(1, closed)
    }
}
