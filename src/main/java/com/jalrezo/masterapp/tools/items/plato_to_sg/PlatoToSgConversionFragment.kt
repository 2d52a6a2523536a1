package com.jalrezo.masterapp.tools.items.plato_to_sg

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import app.ui2.ComposeListFragment
import converter.ConverterResultMap
import toolui.ToolScreen

class PlatoToSgConversionFragment : ComposeListFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The first tab is the initial method; remember keeps the selection across recompositions
        // but not across fragment recreation.
        val method = remember { mutableStateOf(PlatoToSgTool.tabs.first()) }
        val result = remember { ConverterResultMap<ToolPlatoToSGInputItem?>() }
        ToolScreen(
            tool = PlatoToSgTool,
            toolMethodState = method,
            result = result,
            onInputItemSelected = { inputableItem -> result.clearAllEntriesExcept(inputableItem) },
        )
    }
}
