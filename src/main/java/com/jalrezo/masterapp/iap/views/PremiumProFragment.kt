package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import insets.applyWindowInsets
import paywall.BaseComposeDialogFragment
import app.ui.hilt.PremiumProFragmentArgs
import premium.PremiumProScreen

class PremiumProFragment : BaseComposeDialogFragment<NoViewModel>()
{
override val viewModel: NoViewModel by viewModels()

/**
 * The paywall cannot be dismissed by outside touch or back; it closes only through cancelled or
 * purchased.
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
view.applyWindowInsets {
// Pads for both status and navigation bars so the full-screen content stays clear of system bars.
type(statusBars = true, navigationBars = true) { padding() }
}
}

override fun isDraggable() = false
}
