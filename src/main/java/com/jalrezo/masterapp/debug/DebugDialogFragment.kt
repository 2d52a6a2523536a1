/*
 * Hosts the debug dialog composable in a bottom-sheet fragment with no view model work. The sheet
 * is set to neither drag nor hide, so closing goes through the dialog's dismiss request, which
 * calls dismiss().
 */
package com.jalrezo.masterapp.debug

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import debugmenu.ShowDebugDialog
import fragments.BaseComposeFragment
import insets.applyWindowInsets

class DebugDialogFragment : BaseComposeFragment<NoViewModel>() {

    override val viewModel by viewModels<NoViewModel>()

    override fun applyWindowInsets(view: View) = view.applyWindowInsets {
        // Only the system bars add padding here, since default padding is turned off below.
        withSystemBarsPaddingOnly = true
    }

    @Composable
    override fun ComposeView() {
        ShowDebugDialog(
            onDismissRequest = this::dismiss,
        )
    }

    override fun usesDefaultPadding() = false

    override fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        // The base setup runs first, so the two flags set below win over anything it sets.
        super.configureBottomSheet(behavior)

        behavior.apply {
            isDraggable = false
            isHideable = false
        }
    }
}
