/*
 * Builds MainActivity with Robolectric's activity controller instead of a compose rule, and reads
 * semantics directly. roots walks the decor view for every ViewRootForTest, and nodes gathers
 * their semantics nodes, merged or unmerged. Actions are invoked straight from node configs. Every
 * navigation or click must be followed by idle, which sends snapshot apply notifications and runs
 * the main looper for 500 ms. The screens are checked for destination, title and field count. The
 * conversions are checked on ConverterResultMap and the input items' converted functions, apart
 * from the screens.
 */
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
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGInputItem
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorInputItem
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorInputItem
import converter.ConverterResultMap
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Tools tab (and the toolbar's tab and screen titles) lists the flavour's tools, opens a tool, and its fields convert a typed value. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolsTabTest {
    /**
     * The activity is created and set up along with the test instance and destroyed in close.
     */
    private val c = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val a = c.get()

    /**
     * Idling after destroy lets the teardown work posted to the main looper run.
     */
    @After fun close() { c.destroy(); idle() }

    // Applies the typed state itself: the snapshot manager of an earlier test's looper may be gone.
    private fun idle() { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * A view that is itself a ViewRootForTest is listed, and if it is also a ViewGroup its
     * children are searched as well.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Merged nodes join a row's click action with its text; unmerged nodes keep each text field
     * separate.
     */
    private fun nodes(merged: Boolean): List<SemanticsNode> = roots(a.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun open(title: Int) {
        a.navController.navigate(R.id.tools_graph); idle()
        assertEquals(R.id.toolsFragment, a.navController.currentDestination?.id)
        // The first merged node that is clickable and carries the title; first throws when there
        // is none.
        nodes(true).first { a.getString(title) in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke(); idle()
    }

    /**
     * Unmerged, so each field with a SetText action counts once.
     */
    private fun fields() = nodes(false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    @Test
    fun listShowsEveryAvailableToolAndOpensTemperature() {
        // The tabs tapped as a user does (Recipes, then Tools): the toolbar follows with each one's title.
        a.findViewById<View>(R.id.recipesFragment)!!.performClick(); idle()
        a.findViewById<View>(R.id.tools_graph)!!.performClick(); idle()
        // The action bar title follows the tab that was clicked last.
        assertEquals(a.getString(R.string.tab_tools), a.supportActionBar?.title)
        // Every clickable merged node counts as a row, so any other clickable node on this screen
        // would change the count.
        val rows = nodes(true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(Tool.availableTools.size, rows.size)
        // Sorted on both sides, so order does not matter. A row's first text is taken as its
        // title.
        assertEquals(Tool.availableTools.map { a.getString(it.titleResId) }.sorted(), rows.map { texts(it).first() }.sorted())
        open(R.string.temperature)
        assertEquals(R.id.temperatureConversionFragment, a.navController.currentDestination?.id)
        assertEquals(a.getString(R.string.temperature), a.supportActionBar?.title)
        assertEquals(3, fields().size) // celsius, fahrenheit, kelvin
    }

    @Test
    fun weightConverterFillsTheOtherUnits() {
        open(R.string.weight)
        assertEquals(R.id.weightConversionFragment, a.navController.currentDestination?.id)
        // What a typed value does on the screen: the entry and the other units converted from it.
        val shown = ConverterResultMap().apply { enter(ToolWeightCalculatorInputItem.kilogram, "1") }
        // Entering 1 kg keeps the entry's typed text, "1", while the other units are formatted,
        // for example 2.20 for pound.
        assertEquals(listOf("1", "1000.00", "1000000.00", "2.20", "35.27"), ToolWeightCalculatorInputItem.entries.map { shown[it] })
        // Clearing every entry but pound keeps pound's 2.20.
        shown.clearAllEntriesExcept(ToolWeightCalculatorInputItem.pound)
        assertEquals("2.20", shown[ToolWeightCalculatorInputItem.pound])
        // Celsius 100 converts to the other two units: 212.0 and 373.2.
        assertEquals(listOf("212.0", "373.2"), ToolTemperatureCalculatorInputItem.celsius.converted(100.0).map { it.value })
    }

    @Test
    fun gravityAndPlatoConvertersOpenAndConvert() {
        // Not tools of the default flavour: their destinations are opened directly.
        a.navController.navigate(R.id.tools_graph); a.navController.navigate(WineMultiConversionTool.navigation); idle()
        // One field per input item.
        assertEquals(ToolWineMultiConversionInputItem.entries.size, fields().size)
        val gravity = ConverterResultMap().apply { enter(ToolWineMultiConversionInputItem.brix, "20") }
        // The converted SG is passed as the assertion message, so a failure shows it.
        assertTrue(gravity[ToolWineMultiConversionInputItem.sg], gravity[ToolWineMultiConversionInputItem.sg].startsWith("1.08"))
        a.navController.navigate(PlatoToSgTool.navigation); idle()
        // Plato and SG are the screen's only two fields.
        assertEquals(2, fields().size)
        val sg = ConverterResultMap().apply { enter(ToolPlatoToSGInputItem.plato, "12") }
        assertTrue(sg[ToolPlatoToSGInputItem.sg], sg[ToolPlatoToSGInputItem.sg].startsWith("1.04"))
    }
}
