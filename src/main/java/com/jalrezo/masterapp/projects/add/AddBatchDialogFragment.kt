/*
 * Shows the add-batch form in a bottom sheet. The batchId from the navigation arguments is passed
 * to AddBatchScreen, which closes the sheet through its dismiss callback.
 */
package com.jalrezo.masterapp.projects.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.batch.AddBatchDialogFragmentArgs
import batchform.AddBatchScreen
import bottomsheet.BaseBottomSheetDialogFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AddBatchDialogFragment : BaseBottomSheetDialogFragment<NoViewModel>() {
    /**
     * The getter is renamed so it does not clash with the getViewModel() override.
     */
    @get:JvmName("getNoViewModel")
    val viewModel: NoViewModel by viewModels()
    private val navArgs: AddBatchDialogFragmentArgs by navArgs()

    override fun getViewModel() = viewModel

    @Composable
    override fun ComposeView() {
        AddBatchScreen(
            null,
            navArgs.batchId,
            { dismiss() },
        )
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // With dragging turned off, the user cannot swipe the sheet away or resize it by hand.
        behavior.isDraggable = false
    }

    override fun shouldExpand(): Boolean {
        return false
    }
}
