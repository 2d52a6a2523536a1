/*
 * Shows the wine multi conversion screen as a Compose fragment whose view model does nothing.
 * ComposeView keeps a mutable copy of GravityConverterTool's tabs and a result map across
 * recompositions with remember, and passes both to the shared tool screen, whose selection
 * callback empties the stored results.
 */
package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import app.tools.ui.ToolComposables
import app.ui2.ComposeListFragment
import converter.ConverterResultMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool as GravityConverterTool

class WineMultiConversionFragment :
    ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()
    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        val cachedMutableState = remember {
            // toMutableList makes a new list, so changes the screen makes leave
            // GravityConverterTool.tabs as it is.
            mutableStateOf(GravityConverterTool.tabs.toMutableList())
        }
        val converterResults = remember { ConverterResultMap() }

        ToolComposables.ToolScreen(
            tool = GravityConverterTool,
            interactableMutableStates = cachedMutableState,
            converterResults = converterResults,
            headerContent = null,
            onSelect = remember { { converterResults.clear() } },
        )
    }
}
