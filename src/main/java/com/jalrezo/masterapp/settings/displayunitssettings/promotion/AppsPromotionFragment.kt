/*
 * Shows the same PromotionContent as a regular fragment rather than a dialog. getViewModel gives
 * the base class a NoViewModel scoped to this fragment.
 */
package com.jalrezo.masterapp.settings.displayunitssettings.promotion

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.composables.HiltPromotionFragment
import app.ui.composables.PromotionContent
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class AppsPromotionFragment : HiltPromotionFragment<NoViewModel>() {
    private val viewModel by viewModels<NoViewModel>()

    override fun getViewModel(): NoViewModel = viewModel

    @Composable
    override fun ComposeView() {
        PromotionContent()
    }
}
