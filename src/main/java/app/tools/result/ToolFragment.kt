package app.tools.result

import android.view.View
import app.tools.ui.ToolInputItem
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.extensions.NavControllerFinder
import com.jalrezo.masterapp.extensions.observeNavigationResult
import com.jalrezo.masterapp.tools.definitions.Tool

abstract class ToolFragment<ToolInput, VM : ToolViewModel> :
    ComposeListFragment<VM>()
        where ToolInput : Enum<ToolInput>, ToolInput : ToolInputItem {
    abstract val tool: Tool<*, *>

    /**
     * The enum constant's name is the identifier that comes back in the result bundle and is
     * resolved again through findInputItem.
     */
    fun sendInputItem(inputItem: ToolInput) {
        val identifier = inputItem.name
        NavControllerFinder.findNavController(this).navigate(
            ActionGlobalChooseProjectDialog(
                true,
                identifier
            )
        )
    }

    /**
     * Final so every tool registers both result keys; index 0 and 1 must stay paired with
     * "projectBundle" and "recordingId".
     */
    final override fun setupUI(view: View) {
        observeNavigationResult(
            tool.navigation,
            "projectBundle",
            NavigationBundleHandler(this, 0)
        )
        observeNavigationResult(
            tool.navigation,
            "recordingId",
            NavigationBundleHandler(this, 1)
        )
    }
}
