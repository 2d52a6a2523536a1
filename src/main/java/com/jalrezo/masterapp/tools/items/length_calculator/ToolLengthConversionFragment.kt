/*
 * Shows the length conversion screen in Compose and uses NoViewModel, which has no tool logic.
 * ToolScreen receives the length tool, a remembered state that holds only
 * ToolLengthCalculatorMethod, and a remembered ConverterResultMap for the converted values.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.LengthConversionTool
import converter.ConverterResultMap
import app.ui2.ComposeListFragment
import app.tools.ui.ToolComposables.ToolScreen

class ToolLengthConversionFragment : ComposeListFragment<NoViewModel>() {

    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        val method = ToolLengthCalculatorMethod
        val inputs = remember {
            mutableStateOf(listOf(method))
        }

        // remember keeps the same map across recompositions, so conversion results stay until
        // onSelect clears them.
        val results = remember { ConverterResultMap() }

        ToolScreen(
            tool = LengthConversionTool,
            interactableMutableStates = inputs,
            converterResults = results,
            headerContent = null,
            onSelect = {
                results.clear()
            },
        )
    }
}
