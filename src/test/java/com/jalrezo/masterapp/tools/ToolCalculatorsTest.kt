/*
 * Opens each calculator inside the tools graph, fills its text fields in on-screen order, presses
 * Save and checks the result's text. type asserts the field count, so a changed form fails before
 * any field gets the wrong value. click invokes semantics actions instead of touching. starts
 * matches result text by prefix, and shows matches an exact value and unit. Most expected numbers
 * are literals. The Zalveza correction's expected result comes from the tool's own method, called
 * with the fragment's settings.
 */
package com.jalrezo.masterapp.tools

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The calculators: each opens, takes typed values and shows the result of the tool's own method. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolCalculatorsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val a get() = compose.activity

    /**
     * The tools graph is entered before the tool's destination, both on the UI thread.
     */
    private fun open(destination: Int) = compose.runOnUiThread { a.navController.navigate(R.id.tools_graph); a.navController.navigate(destination) }

    /** Types [values] into the fields in their order on the screen; null leaves a field empty. */
    private fun type(vararg values: String?) {
        val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
        // The count check fails the test when a screen gains or loses a field, instead of typing
        // into the wrong one.
        assertEquals(values.size, fields.size)
        // Each field is found again by index in the order onAllNodes returns. A null skips a field
        // and leaves its current text.
        values.forEachIndexed { i, v -> if (v != null) compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(v) }
    }

    // Click actions, not touches: a node may lie under the bottom bar of the test screen.
    private fun click(node: SemanticsNodeInteraction) {
        val n = node.fetchSemanticsNode()
        // config[OnClick] throws when the node has no click action. waitForIdle lets navigation
        // and recomposition finish before the next check.
        compose.runOnUiThread { n.config[SemanticsActions.OnClick].action!!.invoke() }
        compose.waitForIdle()
    }

    private fun save() = click(compose.onNodeWithText(a.getString(R.string.save)))

    /**
     * True when some text of a node begins with prefix; for example, starts("+ 1.16") accepts "+
     * 1.16 g/L" but not "x + 1.16". The substring finder narrows the candidates first.
     */
    private fun starts(prefix: String) = compose.onAllNodesWithText(prefix, substring = true).fetchSemanticsNodes()
        .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } }

    /**
     * The value, one space and the unit's string must form the node's whole text.
     */
    private fun shows(value: String, unit: Int) = compose.onNodeWithText("$value ${a.getString(unit)}").assertExists()

    @Test
    fun brixAcidCorrection() {
        // By taps: the Tools tab, then the tool's row.
        compose.runOnUiThread { a.findViewById<View>(R.id.tools_graph)!!.performClick() }
        compose.waitForIdle()
        // The row is the node with the tool's title and a click action, so the same title shown
        // without one is ignored.
        click(compose.onNode(hasText(a.getString(BrixAcidCorrectionTool.titleResId)) and hasClickAction()))
        assertEquals(BrixAcidCorrectionTool.navigation, a.navController.currentDestination?.id)
        // Brix 20 and acid 6 give 21.2 Brix with a "+ 1.16" correction.
        type("20", "6")
        save()
        shows("21.2", R.string.measurement_units_brix_short_name)
        assertTrue(starts("+ 1.16"))
        // The result's caption is shown as written, with no unfilled placeholder.
        compose.onNodeWithText(a.getString(R.string.acid_corrected)).assertExists()
        // Matches format placeholders such as %s, %1$s or %.2f; one left in a shown text would
        // mean the caption was not filled in.
        val placeholder = Regex("""%(\d+\$)?[.\d]*[sdf]""")
        assertTrue(compose.onAllNodesWithText("%", substring = true).fetchSemanticsNodes()
            .none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { placeholder.containsMatchIn(it.text) } })
        compose.onNodeWithText(a.getString(R.string.brix_acid_correction_calculation_description)).assertExists()
        // The method's learn-more link opens in the browser.
        click(compose.onNodeWithText(a.getString(R.string.learn_more)))
        // The started activity's data must be exactly the method's link.
        assertEquals(ToolBrixAcidMethod.learnMoreLink, shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun missingOrUnreadableInputShowsNoResult() {
        open(R.id.brixAcidCorrectionFragment)
        // With the second field empty, Save must not show a result. ToolMethodsTest shows 10.2 for
        // Brix 10 with acid 1.0.
        type("10", null)
        save()
        assertTrue(!starts("10.2"))
        // The 10 stays in the first field and the second becomes unreadable, so Save is disabled.
        type(null, "x")
        compose.onNodeWithText(a.getString(R.string.save)).assertIsNotEnabled()
    }

    @Test
    fun cuttingOilIsBrixTimesTheFactor() {
        open(R.id.brixToCuttingOilFragment)
        // 5 × 1.2 = 6.0.
        type("5", "1.2"); save()
        shows("6.0", R.string.measurement_units_cutting_oil_short_name)
    }

    @Test
    fun brixToTdsCustomFactorTab() {
        open(R.id.brixToTdsFragment)
        type("10"); save()
        // The default tab gives 8.26 for Brix 10.
        shows("8.26", R.string.measurement_units_tds_short_name)
        click(compose.onNodeWithText(a.getString(R.string.tds_custom)))
        // The custom tab has a second field for the factor, and the typed 10 is kept: 10 × 0.85 =
        // 8.50.
        type(null, "0.85"); save()
        shows("8.50", R.string.measurement_units_tds_short_name)
    }

    @Test
    fun naclFreezingPointFromTheNativeLibrary() {
        open(R.id.freezingPointNaClFragment)
        type("10"); save()
        // The trailing space makes "-0.61" fail to match, so the value must be exactly -0.6.
        assertTrue(starts("-0.6 "))
    }

    @Test
    fun zalvezaCorrectionWithOriginalGravity() {
        open(R.id.zalvezaBrixCorrectionFragment)
        type("8", "1.04", "12")
        // The fragment is taken before saving, while it is still shown, to reach its view model's
        // settings.
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as ToolZalvezaBrixCorrectionFragment
        save() // the result screen shows it
        // The same three inputs as typed, so the screen must show exactly what the method returns.
        val expected = ToolZalvezaBrixCorrectionMethod.plato.calculate(a, 8.0, 1.04, 12.0, fragment.getViewModel().settings).toolResult
        // The value must start with a digit rather than being a dash, so the comparison is not
        // between two dashes.
        assertTrue(expected.valueToShow.first().isDigit())
        compose.onNodeWithText("${expected.valueToShow} ${expected.valueUnitToShow}").assertExists()
    }

    @Test
    fun beerAbvFromOriginalAndFinalGravity() {
        open(R.id.beerAbvFragment)
        type("12", "2"); save()
        val percent = a.getString(R.string.percentage)
        // Any node whose whole text is digits, a dot, digits, a space and the percent string; the
        // number itself is not fixed.
        assertTrue(compose.onAllNodesWithText(" $percent", substring = true).fetchSemanticsNodes().any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("""\d+\.\d+ $percent""").matches(it.text) } })
    }

    @Test
    fun residualSugarSimpleMethod() {
        open(R.id.alreNoFragment)
        compose.onNodeWithText(a.getString(R.string.residual_sugar_current_must_weight)).assertExists()
        type("1.0", "20", "5"); save()
        // single throws unless exactly one node carries the grams-per-litre unit.
        compose.onAllNodesWithText(" ${a.getString(R.string.grams_per_liter_short)}", substring = true).fetchSemanticsNodes().single()
    }

    @Test
    fun beerColourConvertsSrm() {
        open(R.id.beerColorConverterFragment)
        type("10", null, null)
        val shown = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().map { it.config[SemanticsProperties.EditableText].text }
        // Typing SRM 10 into the first field fills the other two fields with 19.7 and 7.9.
        assertEquals(listOf("10", "19.7", "7.9"), shown)
    }

    @Test
    fun coffeePercolationExtraction() {
        open(R.id.toolsCoffeeTypesFragment)
        compose.onNodeWithText(a.getString(R.string.espresso)).performClick() // a percolation brew
        type("10", "36", "18"); save() // TDS %, brewed coffee g, beans g: 10 x 36 / 18 = 20 %
        assertTrue(starts("20"))
    }

    @Test
    fun coffeeOtherListsTheBrewingTypes() {
        open(R.id.toolsCoffeeTypesFragment)
        compose.onNodeWithText(a.getString(R.string.other_coffee_context)).performClick()
        compose.onNodeWithText(a.getString(R.string.espresso)).assertDoesNotExist()
        // The other-context list has no espresso, and percolation brewing takes the same three
        // inputs to give the same 20 %.
        compose.onNodeWithText(a.getString(R.string.percolation_brewing)).performClick()
        type("10", "36", "18"); save()
        assertTrue(starts("20"))
    }
}
