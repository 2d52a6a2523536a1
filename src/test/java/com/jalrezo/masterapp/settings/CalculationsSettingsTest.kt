/*
 * Walks the calculations part of Settings in the real MainActivity: the hub, the EasyDens and
 * SmartRef pages, and the general energy page. After picking a choice, each test reads the stored
 * value from the app's preferences repository. The helpers wrap the Compose lookups: click scrolls
 * only when needed, and waitFor, awaitTrue and back hide polling and NavController calls. The
 * saves finish asynchronously, so every stored value is polled rather than read once. The clamp
 * test works on classic Views by id rather than Compose nodes.
 */
package com.jalrezo.masterapp.settings

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.common2.BeerEnergyMode
import app.di.AppComponent
import app.di.waitForState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.EnergyUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calculation settings (and the premium gate of the EasyDens temperature coefficient): the calculations hub opens its pages; a unit and a formula picked there are stored. */
@RunWith(RobolectricTestRunner::class)
class CalculationsSettingsTest {
    /**
     * Relaunches MainActivity for each test, so navigation and screen state never carry over
     * between tests.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /** Clicks the clickable row with this text, scrolling a lazy list to it first. */
    private fun click(id: Int) {
        // Scrolling is tried only when no node shows the text yet, so rows already composed, or on
        // pages without a lazy list, are clicked directly.
        val text = compose.activity.getString(id)
        if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        }
        // Matching text together with a click action picks the clickable row rather than a title
        // or label with the same text.
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Polls for up to 5000 ms until some node shows the string, for pages that compose only after
     * a navigation has settled.
     */
    private fun waitFor(id: Int) = compose.waitForState(5_000) {
        compose.onAllNodesWithText(compose.activity.getString(id)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Runs the main looper (where the view models' saves resume) until [done] holds. */
    private fun awaitTrue(done: () -> Boolean) = compose.waitForState(condition = done)

    /**
     * The NavController is used on the UI thread; each call pops exactly one destination.
     */
    private fun back() = compose.runOnUiThread { compose.activity.navController.popBackStack() }

    @Test
    fun hubOpensEachPageAndPickedChoicesAreStored() {
        val a = compose.activity
        // Taken from the application's generated component, so the test reads the same repository
        // the view models write to.
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        click(R.string.calculations)
        // EasyDens: the wine flavour's fermentation formula and the temperature coefficient.
        click(R.string.easydens)
        waitFor(R.string.temperature_coefficient)
        compose.onNodeWithText(a.getString(R.string.alcohol_calculation)).assertExists()
        back()
        // SmartRef: the alcohol correction page (the wine flavour offers its one standard formula).
        click(R.string.smartref)
        waitFor(R.string.alcohol_correction)
        click(R.string.alcohol_correction)
        waitFor(R.string.learn_more)
        back()
        // Two pops: the first leaves the alcohol correction page, the second leaves SmartRef,
        // which returns the test to the calculations hub.
        back()
        // General (energy) is offered to the beer flavours; its page stores the unit and the formula.
        compose.runOnUiThread { a.navController.navigate(R.id.action_calculationsFragment_to_generalCalculationsSettingsFragment) }
        click(R.string.energy_kj_unit)
        // runBlocking reads the flow's current first value inside a synchronous condition, and it
        // is re-read on each poll until the kJ unit arrives.
        awaitTrue { runBlocking { settings.energyUnitFlow.first() } == EnergyUnit.Kj }
        click(R.string.energy)
        click(R.string.energy_mebak)
        awaitTrue { runBlocking { settings.energyMethodFlow.first() } == BeerEnergyMode.MEBAK.name }
        // Picking the formula leaves the app on the energy calculation page rather than popping
        // back.
        assertEquals(R.id.energyCalculationFragment, a.navController.currentDestination?.id)
    }

    @Test
    fun smartRefWortCorrectionRowStoresAFactorInRange() {
        val a = compose.activity
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        compose.runOnUiThread { a.findViewById<View>(R.id.settings_graph)!!.performClick() }
        click(R.string.calculations)
        click(R.string.smartref)
        waitFor(R.string.wort_correction)
        click(R.string.wort_correction)
        // The factor field is composed only after navigation, so the test waits for a text-input
        // node before typing.
        awaitTrue { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val save = compose.onNodeWithText(a.getString(R.string.general_save))
        // Factors outside 0.1 to 2.0 are refused: saving stays off.
        compose.onNode(hasSetTextAction()).performTextReplacement("2.5")
        // 2.5 lies above the 2.0 upper bound, so Save is disabled; 1.05 lies inside the range and
        // enables it.
        save.assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("1.05")
        save.assertIsEnabled()
        compose.onNode(hasText(a.getString(R.string.general_save)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitTrue { runBlocking { settings.zalraNexFactor.first() } == 1.05 }
        // A successful save stores 1.05 and then returns to the SmartRef settings page.
        awaitTrue { a.navController.currentDestination?.id == R.id.smartrefCalculationsSettingsFragment }
    }

    @Test
    fun temperatureCoefficientIsClampedAndSavingItUnpaidOpensThePurchaseDialog() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        click(R.string.calculations)
        click(R.string.easydens)
        waitFor(R.string.temperature_coefficient)
        click(R.string.temperature_coefficient)
        // This page is built from classic Views, so its field and button are found by id rather
        // than through the semantics tree.
        awaitTrue { a.findViewById<View>(R.id.customParameterValue) != null }
        val input = a.findViewById<EditText>(R.id.customParameterValue)!!
        // Above 1 is clamped to 1 (a comma is read as the decimal separator).
        compose.runOnUiThread { input.setText("1,5"); input.onEditorAction(EditorInfo.IME_NULL) }
        // Lets the editor action's handling run before the field's text is read back.
        compose.waitForIdle()
        assertEquals("1.0", input.text.toString())
        // Saving the coefficient without premium opens the purchase dialog instead of storing the
        // value.
        compose.runOnUiThread { a.findViewById<View>(R.id.saveButton)!!.performClick() }
        compose.waitForIdle()
        assertEquals(R.id.purchaseDialog, a.navController.currentDestination?.id)
    }
}
