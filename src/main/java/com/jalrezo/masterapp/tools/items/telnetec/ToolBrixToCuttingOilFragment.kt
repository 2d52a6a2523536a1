/*
 * Hosts the Brix-to-cutting-oil calculator screen. The fragment gives its base class a
 * fragment-scoped view model of the parser type, and its screen callback passes the Brix and
 * factor to the single cutting-oil method.
 */
package com.jalrezo.masterapp.tools.items.telnetec

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.Tool
import telnetec.ui.ToolBrixToCuttingOilItemParser
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment

class ToolBrixToCuttingOilFragment: BaseViewModelFragment<ToolBrixToCuttingOilInputItem, ToolBrixToCuttingOilItemParser>() {

    private val itemParser: ToolBrixToCuttingOilItemParser by viewModels()

    override fun getViewModel() = itemParser

    /**
     * The method argument is ignored because there is only one method. If inputValue gives null
     * for either input, the lambda returns null and calculate is never called.
     */
    @Composable
    override fun ComposeView() {
        // The Brix typed in times the oil factor gives the concentration.
        CalculatorScreen { _, context ->
            ToolBrixToCuttingOilMethod.calculate(
                context = context,
                brix = inputValue(ToolBrixToCuttingOilInputItem.brix) ?: return@CalculatorScreen null,
                factor = inputValue(ToolBrixToCuttingOilInputItem.factor) ?: return@CalculatorScreen null,
            )
        }
    }

    override val tool: Tool<*, *>
        get()= BrixToCuttingOilTool
}
