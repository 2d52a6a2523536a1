/*
 * Renders AppsPromotionContent from a ScreenDialogFragment subclass with a NoViewModel;
 * AppsPromotionFragment renders the same content, so the two differ only in their base class.
 */
package com.jalrezo.masterapp.settings.measurementunit.more_units.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import promotioncontent.AppsPromotionContent
import promotionui.ScreenDialogFragment

class AppsPromotionDialogFragment : ScreenDialogFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        AppsPromotionContent()
    }
}
