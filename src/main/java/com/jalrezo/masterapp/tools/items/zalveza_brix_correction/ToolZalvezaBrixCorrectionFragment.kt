package com.jalrezo.masterapp.tools.items.zalveza_brix_correction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.ToolZalvezaTabs
import app.constants.Dimens
import app.ui.buttons.ResetButton
import app.ui.buttons.SaveButton
import app.tools.zalveza.BrixCorrectionViewModel
import app.tools.zalveza.HiltToolFragment
import app.tools.result.ToolViewModel
import toolui.InputField
import toolui.TabSelector

class ToolZalvezaBrixCorrectionFragment : HiltToolFragment<ToolZalvezaBrixCorrectionInputItem, BrixCorrectionViewModel>() {

    /**
     * The view model is scoped to this fragment, so entered values are dropped when the fragment
     * is destroyed.
     */
    override val viewModel: BrixCorrectionViewModel by viewModels({ this })
    /**
     * Shared at activity scope so it outlives this fragment.
     */
    private val sharedViewModel: ToolViewModel by activityViewModels()

    override val tool: Tool<*, *>
        get() = ToolZalvezaTabs

    @Composable
    override fun ComposeView() {
        val tabs = remember { mutableStateOf(ToolZalvezaTabs.tabs.first()) }
        // Set once any input item is selected; nothing in this fragment resets it to false.
        val isTabsSnapshot = remember { mutableStateOf(false) }
        val context = LocalContext.current
        Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.measureBackground))
                    .padding(Dimens.padding),
                verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The tab row is only shown when there is more than one method to choose from.
                if (ToolZalvezaTabs.tabs.size > 1) {
                    // Switching tabs only changes which input items are shown; the values map is
                    // keyed by item and is not cleared here.
                    TabSelector(
                        selectedTool = tabs.value,
                        tabs = ToolZalvezaTabs.tabs,
                        onToolSelected = { tool -> tabs.value = tool },
                    )
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                ) {
                    item {
                        // showOnlyImportedUnit is set, so only items with an importableUnit (here
                        // only brix) offer an imported unit.
                        InputField(
                            inputableItems = tabs.value.inputItems,
                            values = viewModel.values,
                            padding = Dimens.padding,
                            showOnlyImportedUnit = true,
                            onInputItemSelected = {
                                isTabsSnapshot.value = true
                            },
                            onValueReady = viewModel::onValueReady,
                        )
                    }
                }
                // Saving requires a non-empty brix value; the other fields may be empty when
                // saving.
                SaveButton(
                    enabled = viewModel.values[ToolZalvezaBrixCorrectionInputItem.brix].isNotNullOrEmpty(),
                    onClick = {
                        viewModel.onSaveClick(context, tabs.value)
                    },
                )

                // Reset is delegated to the view model, which owns the values map.
                ResetButton(
                    onClick = {
                        viewModel.onResetClick()
                    }
                )
            }
    }
}
