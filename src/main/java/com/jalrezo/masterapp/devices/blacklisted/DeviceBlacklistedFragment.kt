/*
 * Shows the blacklisted-device screen for the device address from the navigation arguments, and
 * sends each of its two buttons through a numbered fragment action.
 */
package com.jalrezo.masterapp.devices.blacklisted

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.devices.blacklist.DeviceBlacklistedFragmentArgs
import app.devices.blacklist.BlacklistedFragmentAction
import app.devices.blacklist.showScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import fragments.BaseComposeFragment

class DeviceBlacklistedFragment : BaseComposeFragment<NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()

    /**
     * The screen is drawn without the base fragment's default padding.
     */
    override fun usesDefaultPadding() = false

    /**
     * The arguments delegate is created here but read only inside the composable, once the
     * fragment's arguments are available.
     */
    private val blacklistStateDelegate = navArgs<DeviceBlacklistedFragmentArgs>()

    @Composable
    override fun ComposeView() {
        val args = blacklistStateDelegate.value

        // Contact support opens the support sheet with the subject "Device Blacklisted"; the other
        // button closes this dialog.
        showScreen(
            deviceAddress = args.deviceAddress,
            onContactSupportButtonClicked = { BlacklistedFragmentAction(this, 0).invoke() },
            onSecondaryButtonClicked = { BlacklistedFragmentAction(this, 1).invoke() },
        )
    }
}
