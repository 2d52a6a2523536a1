/*
 * Shows the feed navigation host in a bottom sheet that cannot be dismissed, hidden or dragged. It
 * closes only through the host's close click, which calls dismiss().
 */
package com.jalrezo.masterapp.feed

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.feed3.FeedNavHost
import fragments.BaseBottomSheetFragment

class FeedDialogFragment() : BaseBottomSheetFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    override val isDismissible: Boolean
        get() = false

    /**
     * super runs first, so these two settings override whatever the base class applies.
     */
    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.isHideable = false
        behavior.isDraggable = false
    }

    @Composable
    override fun ComposeView() {
        FeedNavHost(onCloseClick = { dismiss() })
    }
}
