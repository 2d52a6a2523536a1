/*
 * Shows the weight conversion screen as a Compose fragment whose view model does nothing.
 * ComposeView keeps a mutable copy of the tool's tabs and a result map across recompositions with
 * remember, and hands both to the shared tool screen, whose selection callback empties the stored
 * results.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import app.tools.ui.ToolComposables
import app.ui2.ComposeListFragment
import converter.ConverterResultMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.WeightConversionTool as WeightTool

class ToolWeightConversionFragment :
    ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()
    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        val cachedMutableState = remember {
            // toMutableList makes a new list, so changes the screen makes to it leave
            // WeightTool.tabs as it is.
            mutableStateOf(WeightTool.tabs.toMutableList())
        }
        val converterResults = remember { ConverterResultMap() }

        ToolComposables.ToolScreen(
            tool = WeightTool,
            interactableMutableStates = cachedMutableState,
            converterResults = converterResults,
            headerContent = null,
            onSelect = remember { { converterResults.clear() } },
        )
    }
}
