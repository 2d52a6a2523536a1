/*
 * Opens the display units page from the Settings graph, picks Fahrenheit and polls the
 * repository's temperature flow until it reports that unit. The save is asynchronous, so the test
 * polls rather than reading the value once.
 */
package com.jalrezo.masterapp.settings

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The display units row opens its page; a temperature unit picked there is stored. */
@RunWith(RobolectricTestRunner::class)
class DisplayUnitsTest {
    /**
     * Launches MainActivity for the test; the repository is read from that activity's application.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTemperatureUnitPickedIsStored() {
        val a = compose.activity
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).performClick()
        // The text is matched together with a click action, so the selectable row is clicked
        // rather than some other node with the same label.
        compose.onNode(hasText(a.getString(R.string.general_grad_fahrenheit)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // waitForState re-runs the condition until the stored unit becomes fahrenheit, and fails
        // if it never does within the wait.
        compose.waitForState { runBlocking { settings.temperatureUnitFlow.first() } == TemperatureUnit.fahrenheit }
    }
}
