/*
 * Shows the temperature converter screen by passing the shared tool screen composable three
 * things: a list holding the one temperature method, a remembered result map, and a callback that
 * empties that map. The fragment holds no logic of its own and returns a NoViewModel obtained
 * through viewModels().
 */
package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import converter.ConverterResultMap
import app.ui2.ComposeListFragment
import app.tools.ui.ToolComposables
import kotlin.collections.listOf

class TemperatureConversionFragment : ComposeListFragment<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // remember keeps this state holder across recompositions, so the method list is not
        // rebuilt on every pass.
        val methodItems = remember {
            mutableStateOf(
                listOf(ToolTemperatureCalculatorMethod)
            )
        }
        val converterResultMap = remember { ConverterResultMap() }
        // The same map goes to converterResults and is cleared inside onSelect, so each onSelect
        // call empties the exact map the screen was given; remember keeps that lambda the same
        // instance across recompositions.
        ToolComposables.ToolScreen(
            tool = TemperatureTool,
            interactableMutableStates = methodItems,
            converterResults = converterResultMap,
            headerContent = null,
            onSelect = remember {
                { converterResultMap.clear() }
            }
        )
    }
}
