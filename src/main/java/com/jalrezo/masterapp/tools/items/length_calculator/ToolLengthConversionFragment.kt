package com.jalrezo.masterapp.tools.items.length_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.b_2
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.LengthConversionTool
import converter.ConverterResultMap
import app.ui2.ComposeListFragment
import kotlin.collections.u_2
import lists.listOfSingle
import toolui.ToolScreen

class ToolLengthConversionFragment : ComposeListFragment<NoViewModel>() {

    override val viewModel by viewModels<NoViewModel>()

    @Composable
    override fun ComposeView() {
        val method = ToolLengthCalculatorMethod
        // Remembered, so the input state survives recomposition instead of resetting on every
        // redraw.
        val inputs = remember {
            b_2.r(
                u_2.T(listOfSingle(method))
            )
        }

        // The result map is cleared on each input change, so stale conversions never show beside a
        // new value.
        val results = remember { ConverterResultMap() }

        ToolScreen(
            tool = LengthConversionTool,
            inputs = inputs,
            results = results,
            extraContent = null,
            onInputChanged = {
                results.clear()
            },
        )
    }
}
