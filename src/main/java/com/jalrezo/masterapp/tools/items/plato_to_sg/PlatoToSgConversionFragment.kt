/*
 * Shows the Plato and specific gravity converter as a Compose screen. It hands ToolScreen the tool
 * definition, its tabs as mutable state, and one result map. When the user selects an input item,
 * clearAllEntriesExcept is called on that same map.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import app.ui2.ComposeListFragment
import converter.ConverterResultMap
import app.tools.ui.ToolComposables.ToolScreen

class PlatoToSgConversionFragment : ComposeListFragment<NoViewModel>() {

    /**
     * The viewModels() delegate scopes this instance to the fragment, and getViewModel hands it to
     * the base class.
     */
    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // The tool's methods; remember keeps them across recompositions
        // but not across fragment recreation.
        val method = remember { mutableStateOf(PlatoToSgTool.tabs) }
        // ToolScreen and the onSelect lambda must share this single instance, so that clearing
        // entries affects what the screen shows.
        val result = remember { ConverterResultMap() }
        ToolScreen(
            tool = PlatoToSgTool,
            interactableMutableStates = method,
            converterResults = result,
            headerContent = null,
            onSelect = { inputableItem -> result.clearAllEntriesExcept(inputableItem) },
        )
    }
}
