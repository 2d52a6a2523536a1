/*
 * Shows the DraroTia dialog as a full-screen ad with no bottom bar; closing the dialog hands
 * control back through the base fragment's onAdDismissed.
 */
package com.jalrezo.masterapp.ads

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.drarotia.AdFragmentBase
import app.drarotia.DraroTiaDialog
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class Dma35AdFragment : AdFragmentBase<NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()
    override val showsBottomBar = false

    @Composable
    override fun ComposeView() {
        DraroTiaDialog(onClose = { onAdDismissed() })
    }
}
