/*
 * Opens Measurement mode from the Settings tab, taps the second mode and waits until it is both
 * stored and drawn semi-bold, then checks that the first mode no longer is. The selection is read
 * from the font weight the text was laid out with, taken from the node's text layout result.
 */
package com.jalrezo.masterapp.settings

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings -> Measurement mode: the mode tapped is stored and shown selected (semi-bold). */
@RunWith(RobolectricTestRunner::class)
class MeasurementModeTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Invokes the node's GetTextLayoutResult action, which fills the list; single() requires
     * exactly one layout, and its input style gives the weight actually used.
     */
    private fun weight(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult]
        .action!!.let { layout -> mutableListOf<TextLayoutResult>().also { layout(it) }.single().layoutInput.style.fontWeight }

    @Test
    fun tappedModeIsStoredAndShownSelected() {
        val a = compose.activity
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        compose.onNodeWithText(a.getString(R.string.measurement_mode)).performClick()
        // Destructuring takes the first two enum entries, so the test assumes the default
        // continuous mode is declared first and quick second.
        val (continuous, quick) = MeasurementMode.entries.map { it.title(a) }
        compose.waitForState { weight(continuous) == FontWeight.SemiBold } // the default
        compose.onNodeWithText(quick).performClick()
        // The stored value and the shown weight are checked in the same poll, so the test passes
        // only once both have updated.
        compose.waitForState { runBlocking { settings.measurementModeFlow.first() } == MeasurementMode.quick && weight(quick) == FontWeight.SemiBold }
        assertNotEquals(FontWeight.SemiBold, weight(continuous))
    }
}
