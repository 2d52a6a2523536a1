package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.BrixToTdsTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.brix_to_tds.ui.ToolBrixToTdsItemParser
import app.tools.zalveza.HiltToolFragment as BaseViewModelFragment
import com.jalrezo.masterapp.tools.ui.ToolScreen
import com.jalrezo.masterapp.recording3.ChooseRecordingViewModel
import org.koin.android.ext.android.get

@Suppress("unused")
internal class ToolBrixToTdsFragment: BaseViewModelFragment<ToolBrixToTdsInputItem, ToolBrixToTdsItemParser>() {

    /**
     * Scoped to this fragment, so parser state is not shared with other tools.
     */
    override val viewModel: ToolBrixToTdsItemParser by viewModels()

    private val sharedViewModel: ChooseRecordingViewModel by activityViewModels()

    @Composable
    override fun ComposeView() {

        // Copied once and remembered, so changes made through ToolScreen stay local and leave
        // BrixToTdsTool.methods untouched.
        val methods = remember { mutableStateOf(BrixToTdsTool.methods.toMutableList()) }
        val context = LocalContext.current

        ToolScreen(
            tool = tool,
            methods = methods,
            itemParserViewModelFlow = viewModel.itemParserViewModel,
            updateRecordings = remember(context, this)
            {
                {
                    // The fragment is passed as parent for the recording chooser; the lambda is
                    // rebuilt only when context or fragment changes.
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
        get()= BrixToTdsTool
}
