/*
 * Drives the TDS-to-extraction tool screen. The Compose view hands every ToolTdsToExtractMethod
 * entry and the view model's state to ToolMethodScreen. Its calculate, description and reset
 * callbacks go straight to the fragment-scoped view model. The shared view model is scoped to the
 * activity instead.
 */
package com.jalrezo.masterapp.tools.items.tds_extract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.jalrezo.masterapp.tools.definitions.TdsToExtractTool
import com.jalrezo.masterapp.tools.definitions.Tool

import shared.SharedViewModel

import app.tools.zalveza.HiltToolFragment as BaseToolFragment
import toolbase.ToolTdsToExtractViewModel

import toolcore.ToolMethodScreen

class ToolTdsToExtractFragment : BaseToolFragment<ToolTdsToExtractItem, ToolTdsToExtractViewModel>() {
    public override val viewModel: ToolTdsToExtractViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Composable override fun ComposeView() {
        // remember keeps one state holder across recompositions, so the method list is built only
        // when the composable first enters composition.
        val methods = remember {
            mutableStateOf(ToolTdsToExtractMethod.entries.toList())
        }

        // The calculate callback forwards tds, coffee amount and additional extraction to the view
        // model in that same order.
        ToolMethodScreen(
            tool = getTool(),
            methods = methods,
            viewModel = viewModel.state,
            onCalculateClick = { tds, coffeeAmount, additionalExtraction ->
                viewModel.calculate(tds, coffeeAmount, additionalExtraction)
            },
            onDescriptionClick = { selectedTool, selectedMethod, inputItemsAndValues ->
                viewModel.showDescription(selectedTool, selectedMethod, inputItemsAndValues)
            },
            onResetClick = { method, item, value -> viewModel.reset(method, item, value) },
        )
    }

    /**
     * Supplies the tool definition the screen renders and the base fragment works with.
     */
    public override fun getTool(): Tool<*, *> {
        return TdsToExtractTool
    }

    companion object {
        const val defaultIndex = 0
    }
}
