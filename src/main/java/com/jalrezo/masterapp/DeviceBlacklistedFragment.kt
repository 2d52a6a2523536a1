/*
 * Shows a full-screen, toolbar-less Compose screen for a blacklisted device, using the serial
 * number passed in the navigation arguments. The fragment has no view model of its own. It hands
 * the activity-scoped blacklist view model to the screen, along with two callbacks: one refreshes
 * the blacklist config, the other closes the app's task.
 */
package com.jalrezo.masterapp

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import blacklist.BlacklistViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import extensions.applySystemBarsPadding
import fragmentargs.DeviceBlacklistedFragmentArgs
import ui.BaseFragment

class DeviceBlacklistedFragment : BaseFragment<NoViewModel>() {
    private val args: DeviceBlacklistedFragmentArgs by navArgs()

    override val viewModel: NoViewModel by viewModels()

    // Shared with the hosting activity
    private val blacklistViewModel: BlacklistViewModel by activityViewModels()

    @Composable override fun ComposeView() {
        val serialNumber = args.serialNumber
        val deviceBlacklistViewModel = blacklistViewModel

        // Because the view model is activity-scoped, a refresh started here runs on the same
        // instance the hosting activity holds.
        val onRetry: () -> Unit = {
            blacklistViewModel.refreshBlacklistConfig()
        }

        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so no screen is left to go back to.
        val onForceClose: () -> Unit = {
            requireActivity().finishAffinity()
        }

        DeviceBlacklistedScreen(serialNumber, deviceBlacklistViewModel, onRetry, onForceClose)
    }

    override fun isToolbarVisible(): Boolean = false

    override fun applyWindowInsets(view: View) {
        view.applySystemBarsPadding { }
    }

    override fun isFullScreen(): Boolean = true

}
