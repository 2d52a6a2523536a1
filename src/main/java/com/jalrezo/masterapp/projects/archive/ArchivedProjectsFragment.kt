package com.jalrezo.masterapp.projects.archive

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.archive.ArchiveFragmentBase
import app.archive.ArchivedProjectsScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import helpers.applyWindowInsets

/**
 * Archive list in a bottom sheet that cannot be dragged or hidden; back is handled inside the
 * compose screen.
 */
@AndroidEntryPoint
class ArchivedProjectsFragment : ArchiveFragmentBase<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        ArchivedProjectsScreen(null, onBack = { findNavController().navigateUp() })
    }

    override fun shouldShowTopBar(): Boolean {
        return false
    }

    override fun setupAccessibility(view: View) {
        // The insets are handed back unchanged.
        applyWindowInsets(view) { insets -> insets }
    }

    override fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        super.configureBottomSheet(behavior)
        // With both flags off, the sheet is closed only by the screen's back callback.
        behavior.isDraggable = false
        behavior.isHideable = false
    }
}
