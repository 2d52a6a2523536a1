package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import converter.ConverterResultMap
import app.ui2.ComposeListFragment
import models.toModelItem
import app.tools.ui.ToolComposables
import kotlin.collections.listOf

class TemperatureConversionFragment : ComposeListFragment<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // Remembered so the single method list survives recomposition instead of being rebuilt
        // each frame.
        val methodItems = remember {
            mutableStateOf(
                listOf(ToolTemperatureCalculatorMethod.toModelItem())
            )
        }
        // One result map per composition; it holds the shown conversions across recompositions.
        val converterResultMap = remember { ConverterResultMap() }
        ToolComposables.ToolScreen(
            method = TemperatureTool,
            methodItems = methodItems,
            converterResultMap = converterResultMap,
            initialInputItem = null,
            clearOnSelectAction = remember {
                { converterResultMap.clear() }
            }
        )
    }
}
