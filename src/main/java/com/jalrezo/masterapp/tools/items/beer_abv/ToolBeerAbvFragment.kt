/*
 * Hosts the beer ABV calculator screen. For the selected tab it turns the two typed gravity
 * readings into raw densities and hands them, with the view model's settings, to that tab's
 * calculate.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.measurement.units.UnitRegistry
import app.tools.result.ToolViewModel
import appinfo.current
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.definitions.Tool
import conversion.ConversionParameters
import app.tools.zalveza.HiltToolFragment as BaseToolFragment

class ToolBeerAbvFragment : BaseToolFragment<ToolBeerAbvItem, ToolViewModel>() {

    private val toolViewModel: ToolViewModel by viewModels()

    override fun getViewModel() = toolViewModel

    override val tool: Tool<*, *> get() = BeerAbvTool

    @Composable
    override fun ComposeView() {
        // A null return means no result. The lambda gives up if the unit can't be resolved or if
        // any input or conversion is null.
        CalculatorScreen { tab, context ->
            val method = tab as ToolBeerAbvMethod
            // The original and final gravity, typed in the tab's unit at 20 °C, as raw densities.
            val unit = UnitRegistry.getUnitForCalculation(method.readingsUnit, JalreZoApp.current())
                ?: return@CalculatorScreen null
            // Destructuring relies on the order of inputItems, with original gravity first.
            val (og, fg) = method.inputItems.map {
                unit.toRawValue(inputValue(it) ?: return@CalculatorScreen null, 20.0, ConversionParameters())
                    ?: return@CalculatorScreen null
            }
            method.calculate(context, og, fg, getViewModel().settings)
        }
    }
}
