package com.jalrezo.masterapp.tools.items.telnetec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.Tool
import telnetec.ui.ToolBrixToCuttingOilItemParser
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment
import com.jalrezo.masterapp.tools.ui.ToolScreen
import com.jalrezo.masterapp.recording3.ChooseRecordingViewModel
import org.koin.android.ext.android.get

@Suppress("unused")
internal class ToolBrixToCuttingOilFragment: BaseViewModelFragment<ToolBrixToCuttingOilInputItem, ToolBrixToCuttingOilItemParser>() {

    /**
     * Scoped to this fragment, so each opening of the tool gets its own parser state.
     */
    override val viewModel: ToolBrixToCuttingOilItemParser by viewModels()

    /**
     * Activity-scoped, so the recording choice is shared with other screens of the same activity.
     */
    private val sharedViewModel: ChooseRecordingViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {

        // The list is copied once and kept across recompositions, so edits ToolScreen makes to it
        // never change BrixToCuttingOilTool.methods.
        val methods = remember { mutableStateOf(BrixToCuttingOilTool.methods.toMutableList()) }
        val context = LocalContext.current

        ToolScreen(
            tool = tool,
            methods = methods,
            itemParserViewModelFlow = viewModel.itemParserViewModel,
            updateRecordings = remember(context, this)
            {
                {
                    // Passes this fragment as parent so the recording chooser is hosted by it; the
                    // lambda is rebuilt only when context or the fragment changes.
                    sharedViewModel.updateRecordings(
                        context = context,
                        parentFragment = this
                    )
                }
            },
            onCalculate = remember(this)
            {
                { method ->
                    viewModel.setMethodForEditing(
                        value = method,
                        fragment = this
                    )
                }
            },
            addCustomValue = remember(this)
            {
                { method ->
                    viewModel.addCustomValue(
                        method = method,
                        recordingsRepo = get()
                    )
                }
            }
        )
    }


    override val tool: Tool<*, *>
        get()= BrixToCuttingOilTool
}
