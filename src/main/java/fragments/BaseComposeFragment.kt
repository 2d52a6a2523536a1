/*
 * Builds its view as a ComposeView that wraps the subclass's content in a Box, hands the finished
 * view to applyWindowInsets, and configures the sheet's behavior on each start. Subclasses change
 * only these hooks.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state2.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A Compose bottom sheet without an action bar (the debug menu's, DebugDialogFragment). Written from its
 * subclasses: [ComposeView] is its content, padded by 16dp unless [usesDefaultPadding] says no;
 * [applyWindowInsets] pads the view for the system bars; [configureBottomSheet] sets up the sheet
 * (opened fully expanded) when it shows.
 */
abstract class BaseComposeFragment<VM : BaseViewModel> : BottomSheetDialogFragment() {
    abstract val viewModel: VM

    @Composable
    abstract fun ComposeView()

    open fun usesDefaultPadding(): Boolean = true

    open fun applyWindowInsets(view: View) {}

    open fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setContent {
                // usesDefaultPadding is read inside setContent, so it is asked at composition
                // rather than when the view is built.
                Box(if (usesDefaultPadding()) Modifier.padding(16.dp) else Modifier) { ComposeView() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists; the default hook leaves it unpadded.
        applyWindowInsets(view)
    }

    override fun onStart() {
        // A dialog that is not a BottomSheetDialog skips the behavior setup, and onStart repeats
        // the setup each time the sheet returns to the foreground.
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.let(::configureBottomSheet)
    }
}
