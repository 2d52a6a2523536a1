package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.definitions.BrixToTdsTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment

class ToolBrixToTdsFragment: BaseViewModelFragment<ToolBrixToTdsInputItem, ToolViewModel>() {

    /**
     * Scoped to this fragment, so the typed inputs are not shared with other tools.
     */
    private val toolViewModel: ToolViewModel by viewModels()

    override fun getViewModel() = toolViewModel

    @Composable
    override fun ComposeView() {
        CalculatorScreen { method, context ->
            // The plain TDS method needs only the Brix; the custom one also the factor.
            val tdsFactor = if (method == ToolBrixToTdsMethod.tdsCustom) {
                inputValue(ToolBrixToTdsInputItem.tdsFactor) ?: return@CalculatorScreen null
            } else 0.0
            (method as ToolBrixToTdsMethod).calculate(
                context = context,
                brix = inputValue(ToolBrixToTdsInputItem.brix) ?: return@CalculatorScreen null,
                tdsFactor = tdsFactor,
            )
        }
    }

    override val tool: Tool<*, *>
        get()= BrixToTdsTool
}
