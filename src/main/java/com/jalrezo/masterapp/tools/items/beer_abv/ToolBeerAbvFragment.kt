package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.settings3.SettingsRepository
import shared.SharedViewModel
import app.tools.zalveza.HiltToolFragment as BaseToolFragment
import toolbase.ToolBeerAbvViewModel
import toolui.ToolScreen

/**
 * Hosts the beer ABV tool screen; every method of ToolBeerAbvMethod is offered as a selectable
 * tab.
 */
class ToolBeerAbvFragment : BaseToolFragment<ToolBeerAbvItem, ToolBeerAbvViewModel>() {

    lateinit var dataStoreRepository: SettingsRepository

    override val viewModel: ToolBeerAbvViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override val tool: Tool<*, *> get() = BeerAbvTool

    @Composable
    override fun ComposeView() {
        // Kept in remembered state so recomposition does not rebuild the method list.
        val methods = remember { mutableStateOf(ToolBeerAbvMethod.entries.toList()) }
        val context = LocalContext.current
        val tool = BeerAbvTool
        // Captured once so the lambdas below use the same view model instance.
        val viewModel = viewModel
        ToolScreen(
            tool = tool,
            methods = methods,
            state = viewModel.state,
            onMethodSelect = { select(context, it) },
            onDeleteRecord = { deleteRecord(it) },
            onBindAdditionalValue = { record ->
                record.differentCustomValue = record.alcohol.toString()
                viewModel.updateRecord(record)
            }
        )
    }
}
