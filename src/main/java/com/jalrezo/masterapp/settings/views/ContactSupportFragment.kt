/*
 * Shows the support form in a bottom sheet that is not fullscreen, rendering SupportContent whose
 * subject comes from navigation arguments and whose three callbacks are SupportAction instances
 * told apart by index.
 */
package com.jalrezo.masterapp.settings.views

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import settingsui.SupportAction
import settingsui.SupportBaseFragment
import settingsui.SupportViewModel
import supportui.SupportContent

class ContactSupportFragment : SupportBaseFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    private val supportViewModel: SupportViewModel by navArgs()

    override val isFullscreen: Boolean = false

    override fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        super.configureBottomSheet(behavior)

        // Peek height is the whole display's pixel height from system resources, so the sheet
        // opens at full height, and it cannot be dragged.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }

    @Composable
    override fun ComposeView() {
        SupportContent(
            errorMessage = null,
            supportEmoji = null,
            subjectViewModel = supportViewModel.subjectViewModel,
            checkToImprove = remember(this) { SupportAction(this, 0) },
            doNotAllow = remember(this) { SupportAction(this, 1) },
            sendClick = remember(this) { SupportAction(this, 2) },
        )
    }
}
