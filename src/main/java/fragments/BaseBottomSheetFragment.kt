/*
 * Hosts the subclass's composable in a ComposeView as the sheet's view. Its dismissal setting is
 * applied when the dialog is created, and its behavior settings each time the sheet starts.
 */
package fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView as ComposeHostView
import app.state2.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is [ComposeView] and whose view model is a property (the feed
 * sheets): opens expanded; [isDismissible] decides whether back and outside touch close it, and
 * [configureBehavior] may change the sheet's behavior once it is shown.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel> : BottomSheetDialogFragment() {
    abstract val viewModel: VM

    open val isDismissible: Boolean
        get() = true

    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // Expanded plus skipCollapsed opens the sheet at full height, and dragging it down skips
        // the collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    @Composable
    abstract fun ComposeView()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built, so a non-dismissible sheet ignores back and outside
        // touches from its first frame.
        isCancelable = isDismissible
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeHostView(requireContext()).apply { setContent { ComposeView() } }

    /**
     * The behavior exists only once the dialog does, so it is set here. onStart runs on every
     * return to the screen, so an override is applied again each time.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let { configureBehavior(it.behavior) }
    }
}
