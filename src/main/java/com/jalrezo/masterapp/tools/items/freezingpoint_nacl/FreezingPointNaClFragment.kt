package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.Tool
import recording.RecordingInvoker
import screens.FreezingPointNaCl
import toolitems.FreezingPointNaClViewModel
import app.tools.zalveza.HiltToolFragment as ToolItemFragment

/**
 * Fragment for the NaCl freezing point tool; it pairs the input enum with its view model and
 * renders everything through Compose.
 */
class FreezingPointNaClFragment : ToolItemFragment<FreezingPointNaClInputItem, FreezingPointNaClViewModel>() {

    override val tool: Tool<*, *>
        get() = FreezingPointNaClTool
    override val viewModel: FreezingPointNaClViewModel by viewModels()

    /**
     * Scoped to the activity, so the recording state outlives this fragment and is shared with
     * other screens.
     */
    private val sharedViewModel: RecordingInvoker by activityViewModels()

    @Composable
    override fun ComposeView() {
        // Read inside composition because the recording callback needs a Context when it fires
        // later.
        val context = LocalContext.current

        FreezingPointNaCl(
            viewModel = viewModel,
            updateInput = { updateInput(it) },
            onAddCurrentRecordingsClick = { viewModel.onAddCurrentRecordingClick(context, it) },
        )
    }
}
