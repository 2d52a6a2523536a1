/*
 * Shows the onboarding screen for one app passed in through navigation arguments, inside a bottom
 * sheet that cannot be dragged. ComposeView reads that app from appCardState for its title and
 * bundleId, and the screen's onFinish pops this fragment off the back stack. onViewCreated pads
 * the root view's bottom by the system bar inset.
 */
package com.jalrezo.masterapp.onboarding

import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import insets.applyWindowInsets
import app.onboarding2.OnboardingAppCardFragmentArgs
import app.onboarding2.OnboardingScreen

class OnboardingAppCardFragment : BaseFragment<NoViewModel>() {
    val appCardState: OnboardingAppCardFragmentArgs by navArgs()

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        val title = appCardState.app.onboardingTitle()
        val bundleId = appCardState.app.bundleId
        OnboardingScreen(bundleId = bundleId, onFinish = { findNavController().popBackStack() }, title = title)
    }

    override fun hasToolbar(): Boolean = false

    override fun configureBottomSheet(behavior: BottomSheetBehavior<*>) {
        super.configureBottomSheet(behavior)
        // Dragging is turned off after the base setup, so the sheet cannot be swiped away by hand.
        behavior.isDraggable = false
    }

    override fun onViewCreated(view: View) {
        view.applyWindowInsets { target, windowInsets ->
            target.updatePadding(bottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        }
    }
}
