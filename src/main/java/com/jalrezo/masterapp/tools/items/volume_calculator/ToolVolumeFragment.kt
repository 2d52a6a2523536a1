/*
 * Shows the volume converter screen by passing the shared tool screen a one-method list, a
 * remembered ConverterResultMap and a callback that clears that map. It matches the temperature
 * fragment except for the tool and method it uses.
 */
package com.jalrezo.masterapp.tools.items.volume_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.VolumeConversionTool as VolumeTool
import converter.ConverterResultMap
import app.ui2.ComposeListFragment
import app.tools.ui.ToolComposables
import kotlin.collections.listOf

class ToolVolumeFragment : ComposeListFragment<NoViewModel>() {

    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // remember keeps this state holder across recompositions, so the list is not recreated on
        // every pass.
        val methodItems = remember {
            mutableStateOf(listOf(ToolVolumeCalculatorMethod))
        }
        val converterResultMap = remember { ConverterResultMap() }
        // The remembered onSelect lambda stays the same instance across recompositions and clears
        // the same map handed to converterResults.
        ToolComposables.ToolScreen(
            tool = VolumeTool,
            interactableMutableStates = methodItems,
            converterResults = converterResultMap,
            headerContent = null,
            onSelect = remember {
                { converterResultMap.clear() }
            }
        )
    }
}
