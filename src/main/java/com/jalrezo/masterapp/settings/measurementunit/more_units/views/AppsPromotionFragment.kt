/*
 * Renders AppsPromotionContent from a PromotionScreenFragment subclass with a NoViewModel;
 * AppsPromotionDialogFragment shows identical content and differs only by extending
 * ScreenDialogFragment instead.
 */
package com.jalrezo.masterapp.settings.measurementunit.more_units.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import promotioncontent.AppsPromotionContent
import promotionui.PromotionScreenFragment

class AppsPromotionFragment : PromotionScreenFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AppsPromotionContent()
    }
}
