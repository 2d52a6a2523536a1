package com.jalrezo.masterapp.tools.items.zalveza_brix_correction

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.library.methods.`MethodsWrapper$Helpers$Generic$SpecificGravity`
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.ZalvezaBrixCorrectionTool
import app.tools.zalveza.BrixCorrectionViewModel
import app.tools.zalveza.HiltToolFragment

class ToolZalvezaBrixCorrectionFragment : HiltToolFragment<ToolZalvezaBrixCorrectionInputItem, BrixCorrectionViewModel>() {

    /**
     * The view model is scoped to this fragment, so entered values are dropped when the fragment
     * is destroyed.
     */
    private val brixCorrectionViewModel: BrixCorrectionViewModel by viewModels({ this })

    override fun getViewModel() = brixCorrectionViewModel

    override val tool: Tool<*, *>
        get() = ZalvezaBrixCorrectionTool

    @Composable
    override fun ComposeView() {
        // The corrected gravity is a reading: saved to a batch as one.
        CalculatorScreen(R.id.action_zalvezaBrixCorrectionFragment_to_toolsResultFragment, isNumeric = true) { method, context ->
            // Original gravity comes from the field matching the selected method: Plato is used as
            // typed, while specific gravity is converted to Plato first; empty leaves it null.
            val originalGravityPlato = when (method as ToolZalvezaBrixCorrectionMethod) {
                ToolZalvezaBrixCorrectionMethod.plato -> inputValue(ToolZalvezaBrixCorrectionInputItem.originalGravityPlato)
                ToolZalvezaBrixCorrectionMethod.specificGravity -> inputValue(ToolZalvezaBrixCorrectionInputItem.originalGravitySG)
                    ?.let { `MethodsWrapper$Helpers$Generic$SpecificGravity`.specificGravityToPlato(it) }
            }
            method.calculate(
                context,
                // An empty brix field falls back to 0.0, an empty correction factor to 1.03.
                inputValue(ToolZalvezaBrixCorrectionInputItem.brix) ?: 0.0,
                inputValue(ToolZalvezaBrixCorrectionInputItem.zalraNexFactor) ?: 1.03,
                originalGravityPlato,
                getViewModel().settings,
            )
        }
    }
}
