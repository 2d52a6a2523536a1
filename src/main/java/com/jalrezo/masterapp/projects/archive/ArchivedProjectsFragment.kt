/*
 * Hosts the archived projects compose screen in a bottom sheet that cannot be dragged or hidden.
 * The screen draws its own top bar and navigates up on close. The view gets an insets listener
 * that passes insets through without applying them.
 */
package com.jalrezo.masterapp.projects.archive

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.archive.ArchiveFragmentBase
import app.archive.ArchivedProjectsScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArchivedProjectsFragment : ArchiveFragmentBase<NoViewModel>() {

    @get:JvmName("getNoViewModel")
    val viewModel: NoViewModel by viewModels()

    override fun getViewModel(): NoViewModel = viewModel

    @Composable
    override fun ComposeView() {
        ArchivedProjectsScreen(onClose = { findNavController().navigateUp() })
    }

    // The screen draws its own top bar.
    override val barVisible = false

    override fun applyWindowInsets(view: View) {
        // Returns the insets untouched and adds no padding, leaving inset handling to the compose
        // content.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> insets }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.isDraggable = false
        // With hiding and dragging both off, closing goes only through the screen's onClose.
        behavior.isHideable = false
    }
}
