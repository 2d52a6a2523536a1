/*
 * Full-screen paywall dialog that passes the paywall reason and the override flag from its
 * navigation arguments to PremiumProScreen. The screen's outcome is routed to the base class's
 * cancelled and purchased handlers.
 */
package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import paywall.BaseComposeDialogFragment
import app.ui.hilt.PremiumProFragmentArgs
import premium.PremiumProScreen

class PremiumProFragment : BaseComposeDialogFragment<NoViewModel>()
{
private val noViewModel: NoViewModel by viewModels()
override fun getViewModel() = noViewModel

/**
 * Turned off together with dragging (below), which leaves the screen's own cancel and purchase
 * actions to close the dialog.
 */
override fun isDismissible() = false
val args: PremiumProFragmentArgs by navArgs()

@Composable
override fun ComposeView()
{
PremiumProScreen(
  null,
  paywallReason = args.paywallReason,
  isOverridePurchase = args.isOverridePurchase,
  cancelled = this::cancelled,
  purchased = this::purchased,
)
}

override fun setupInsets(view: View)
{
applyWindowInsets(view)
}

override fun isDraggable() = false
}
