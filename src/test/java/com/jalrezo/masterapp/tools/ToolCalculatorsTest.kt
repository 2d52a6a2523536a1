package com.jalrezo.masterapp.tools

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionMethod
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 9.2-9.11: each calculator opens, takes typed values and shows the result of the tool's own method. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolCalculatorsTest {
    private val c = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val a = c.get()

    @After fun close() { c.destroy(); idle() }

    private fun idle() { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(merged: Boolean = true): List<SemanticsNode> = roots(a.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun texts() = nodes(false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun open(destination: Int) { a.navController.navigate(R.id.tools_graph); idle(); a.navController.navigate(destination); idle() }

    /** Types [values] into the fields in their order on the screen; null leaves a field empty. */
    private fun type(vararg values: String?) {
        val fields = nodes(false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals(values.size, fields.size)
        values.forEachIndexed { i, v -> if (v != null) fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v)) }
        idle()
    }

    private fun button(text: Int) = nodes().first { a.getString(text) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun save() { button(R.string.save).config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    private fun tab(title: Int) { nodes().first { a.getString(title) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        .config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    private fun shows(value: String, unit: Int) = assertTrue(texts().toString(), "$value ${a.getString(unit)}" in texts())

    @Test
    fun brixAcidCorrectionFromTheToolsList() {
        a.navController.navigate(R.id.tools_graph); idle()
        nodes().first { a.getString(R.string.tool_brix_acid_correction_title) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke(); idle()
        assertEquals(R.id.brixAcidCorrectionFragment, a.navController.currentDestination?.id)
        type("10", "1")
        save()
        shows("10.2", R.string.measurement_units_brix_short_name)
        assertTrue(texts().toString(), texts().any { it.startsWith("+ 0.20") })
    }

    @Test
    fun missingOrUnreadableInputShowsNoResult() {
        open(R.id.brixAcidCorrectionFragment)
        type("10", null)
        save()
        assertFalse(texts().any { it.startsWith("10.2") })
        type(null, "x")
        assertTrue(button(R.string.save).config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun cuttingOilIsBrixTimesTheFactor() {
        open(R.id.brixToCuttingOilFragment)
        type("5", "1.2"); save()
        shows("6.0", R.string.measurement_units_cutting_oil_short_name)
    }

    @Test
    fun brixToTdsCustomFactorTab() {
        open(R.id.brixToTdsFragment)
        type("10"); save()
        shows("8.26", R.string.measurement_units_tds_short_name)
        tab(R.string.tds_custom)
        type(null, "0.85"); save()
        shows("8.50", R.string.measurement_units_tds_short_name)
    }

    @Test
    fun naclFreezingPointFromTheNativeLibrary() {
        open(R.id.freezingPointNaClFragment)
        type("10"); save()
        assertTrue(texts().toString(), texts().any { it.startsWith("-0.6 ") })
    }

    @Test
    fun zalvezaCorrectionWithOriginalGravity() {
        open(R.id.zalvezaBrixCorrectionFragment)
        type("8", "1.04", "12"); save()
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as ToolZalvezaBrixCorrectionFragment
        val expected = ToolZalvezaBrixCorrectionMethod.plato.calculate(a, 8.0, 1.04, 12.0, fragment.getViewModel().settings).toolResult
        assertTrue(texts().toString(), "${expected.valueToShow} ${expected.valueUnitToShow}" in texts())
        assertTrue(texts().toString(), expected.valueToShow.first().isDigit())
    }

    @Test
    fun beerAbvFromOriginalAndFinalGravity() {
        open(R.id.beerAbvFragment)
        type("12", "2"); save()
        assertTrue(texts().toString(), texts().any { Regex("""\d+\.\d+ ${a.getString(R.string.percentage)}""").matches(it) })
    }

    @Test
    fun residualSugarSimpleMethod() {
        open(R.id.alreNoFragment)
        type("1.0", "20", "5"); save()
        assertTrue(texts().toString(), texts().any { it.endsWith(" ${a.getString(R.string.grams_per_liter_short)}") })
    }

    @Test
    fun beerColourConvertsSrm() {
        open(R.id.beerColorConverterFragment)
        type("10", null, null)
        val shown = nodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertEquals(listOf("10", "19.7", "7.9"), shown)
    }

    @Test
    fun coffeePercolationExtraction() {
        open(R.id.toolsCoffeeTypesFragment)
        tab(R.string.percolation_brewing)
        type("10", "36", "18"); save() // TDS %, brewed coffee g, beans g: 10 x 36 / 18 = 20 %
        assertTrue(texts().toString(), texts().any { Regex("""20(\.0+)? ${a.getString(R.string.percentage)}""").matches(it) })
    }
}
