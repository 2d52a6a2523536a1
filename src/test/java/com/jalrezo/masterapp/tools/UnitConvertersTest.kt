package com.jalrezo.masterapp.tools

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorInputItem
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorInputItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The volume and length converters of the Tools list fill the other units from a typed value. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UnitConvertersTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /** Tools tab, then the [tool]'s row; types [value] into the field [from] and returns what the field [to] shows. */
    private fun convert(tool: Int, from: Enum<*>, value: String, to: Enum<*>): String? {
        val a = compose.activity
        compose.runOnUiThread { a.findViewById<View>(R.id.tools_graph)!!.performClick() }
        compose.onNodeWithText(a.getString(tool)).performClick()
        compose.onAllNodes(hasSetTextAction())[from.ordinal].performTextReplacement(value)
        return compose.onAllNodes(hasSetTextAction())[to.ordinal].fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text
    }

    @Test
    fun volumeAndLengthConvertTheTypedValue() {
        assertEquals("0.53", convert(R.string.volume, ToolVolumeCalculatorInputItem.liter, "2", ToolVolumeCalculatorInputItem.usGallon))
        assertEquals("2.54", convert(R.string.length, ToolLengthCalculatorInputItem.inch, "1", ToolLengthCalculatorInputItem.centimeter))
    }
}
