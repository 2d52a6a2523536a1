package com.jalrezo.masterapp.tools.items.residual_sugar

import android.content.Context
import androidx.compose.runtime.Composable
import app.tools.ui.ToolMethod
import androidx.fragment.app.viewModels
import alreno.AlreNoViewModel
import app.density.scale.DensityScale
import app.tools.result.ToolResult
import app.tools.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.AlreNoTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.RawValue
import formatting.NumberFormatter
import methodlib.MethodLibType
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment

/**
 * Residual sugar tool screen; the tab chosen sets which inputs are shown and which method
 * name is saved with the recording.
 */
class ToolAlreNoFragment : BaseViewModelFragment<ToolAlreNoInputItem, AlreNoViewModel>() {

    private val alreNoViewModel: AlreNoViewModel by viewModels()

    override fun getViewModel() = alreNoViewModel

    override val tool: Tool<*, *> get() = AlreNoTool

    /** A typed density or temperature; missing or unparsable counts as 0.0. */
    private fun valueOrZero(item: ToolAlreNoInputItem) = inputValue(item) ?: 0.0

    /** The must weight (°Oe) of a density at a temperature (°C); null when it cannot be converted. */
    private fun mustWeight(density: ToolAlreNoInputItem) = DensityScale(3).fromRawValue(
        RawValue(valueOrZero(density), valueOrZero(density.getAssociatedTemperatureField()!!), MethodLibType.densitymeter),
        ConversionParameters()
    )?.value

    @Composable
    override fun ComposeView() {
        CalculatorScreen(R.id.action_alreNoFragment_to_toolsResultFragment) { method, context -> calculate(method, context) }
    }

    /** The residual sugar of the typed values by [method]; null while the current must weight can't be converted. */
    fun calculate(method: ToolMethod, context: Context): ToolMethodCalculateResult? {
        // The correction factor and the total acid fall back to 5.0 when empty or unparsable;
        // total acid only matters for the advanced method.
        val correction = when (method as ToolAlreNoMethod) {
            ToolAlreNoMethod.simple -> inputValue(ToolAlreNoInputItem.currentMustWeightCorrectionFactor) ?: 5.0
            // Advanced correction: 0.2 times the original must weight, minus 10.4, minus 0.4
            // per unit of total acid above 4.5. For example, 80 with acid 6.5 gives
            // 16 - 10.4 - 0.8 = 4.8. A failed conversion leaves it null (a dash).
            ToolAlreNoMethod.advanced -> mustWeight(ToolAlreNoInputItem.originalMustWeightDensity)?.let {
                0.2 * it - 10.4 - ((inputValue(ToolAlreNoInputItem.currentMustWeightTotalAcid) ?: 5.0) - 4.5) * 0.4
            }
        }
        val value = if (correction != null) {
            val current = mustWeight(ToolAlreNoInputItem.currentMustWeightDensity) ?: return null
            NumberFormatter.format((correction + current) * 2, ReadingsUnit.SugarConcentration)
        } else "\u2014"
        return ToolMethodCalculateResult(
            ToolResult(value, // The readable unit of SugarConcentration (ReadingsUnit.getReadableUnit, pending).
            context.getString(R.string.grams_per_liter_short), null, null, false),
            null
        )
    }
}
