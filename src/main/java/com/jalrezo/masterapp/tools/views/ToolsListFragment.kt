package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.tools.result.ToolList
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.extensions.navigate

/**
 * Hosts the list of this flavour's tools (Tool.availableTools); a tapped tool is navigated to
 * directly through its destination id.
 */
class ToolsListFragment : ComposeListFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()
    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        ToolList(onSelectTool = { tool -> navigate(ActionOnlyNavDirections(tool.navigation)) })
    }
}
