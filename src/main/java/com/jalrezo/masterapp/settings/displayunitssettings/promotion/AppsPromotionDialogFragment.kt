/*
 * Shows the promotion content in a dialog fragment. It hands the HiltPromotionDialogFragment base
 * a NoViewModel created by this fragment's viewModels delegate and returned through getViewModel.
 */
package com.jalrezo.masterapp.settings.displayunitssettings.promotion

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.composables.HiltPromotionDialogFragment
import app.ui.composables.PromotionContent
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AppsPromotionDialogFragment : HiltPromotionDialogFragment<NoViewModel>() {
    private val noViewModel by viewModels<NoViewModel>()

    override fun getViewModel(): NoViewModel = noViewModel

    @Composable
    override fun ComposeView() {
        PromotionContent()
    }

}
