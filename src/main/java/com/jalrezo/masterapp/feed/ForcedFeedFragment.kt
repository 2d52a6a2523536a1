/*
 * Opens the feed navigation host straight at the feed detail whose id comes from the navigation
 * arguments, in a bottom sheet that cannot be dismissed or hidden. Unlike FeedDialogFragment, it
 * leaves isDraggable as the base class sets it. Closing pops the navigation back stack instead of
 * dismissing.
 */
package com.jalrezo.masterapp.feed

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.feed2.FeedDetail
import app.feed2.ForcedFeedFragmentArgs
import app.feed3.FeedNavHost
import fragments.BaseBottomSheetFragment

class ForcedFeedFragment : BaseBottomSheetFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    /**
     * The arguments are read lazily, on first access from ComposeView.
     */
    val args: ForcedFeedFragmentArgs by navArgs()
    override val isDismissible: Boolean
        get() = false

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.isHideable = false
    }

    @Composable
    override fun ComposeView() {
        FeedNavHost(feedDetailId = FeedDetail(args.feedId), onCloseClick = { findNavController().popBackStack() })
    }
}
