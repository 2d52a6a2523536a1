/*
 * Hosts the NaCl freezing-point calculator screen. The view model comes from viewModels() and is
 * exposed as the input factory. CalculatorScreen gets a lambda that casts the chosen method to
 * FreezingPointNaClMethod and calls calculate with the entered concentration. When no
 * concentration is entered, the lambda returns null and no calculation runs.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import app.tools.freezingpoint.FreezingPointNaClInputFactory
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.tools.zalveza.HiltToolFragment as ToolItemFragment

class FreezingPointNaClFragment : ToolItemFragment<FreezingPointNaClInputItem, FreezingPointNaClInputFactory>() {

    override val tool: Tool<*, *>
        get() = FreezingPointNaClTool
    private val inputFactory: FreezingPointNaClInputFactory by viewModels()

    override fun getViewModel() = inputFactory

    @Composable
    override fun ComposeView() {
        // The tab chooses the temperature unit of the freezing point.
        CalculatorScreen(R.id.action_freezingPointNaClFragment_to_toolsResultFragment) { method, context ->
            (method as FreezingPointNaClMethod).calculate(
                context,
                inputValue(FreezingPointNaClInputItem.naclConcentration) ?: return@CalculatorScreen null,
            )
        }
    }
}
