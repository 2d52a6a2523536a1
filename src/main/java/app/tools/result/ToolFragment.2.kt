package app.tools.result

// The rest of ToolFragment: the save-to-batch path, pending until the choose-recording dialog
// (ActionGlobalChooseRecordingDialog, NavigationBundleHandler, RecordingLoader) and the database
// are in. Merge these members into ToolFragment.kt (setupUI replacing the empty one) then.

import android.view.View
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.extensions.NavControllerFinder
import com.jalrezo.masterapp.extensions.observeNavigationResult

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
