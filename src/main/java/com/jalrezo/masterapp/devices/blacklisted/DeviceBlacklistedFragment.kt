package com.jalrezo.masterapp.devices.blacklisted

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.devices.blacklist.DeviceBlacklistedFragmentArgs
import app.devices.blacklist.DeviceBlacklistedScreen
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import fragments.BaseComposeFragment

class DeviceBlacklistedFragment : BaseComposeFragment<NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()

    override fun usesDefaultPadding() = false

    /**
     * The delegate is kept and read inside composition, since arguments are not available at
     * construction time.
     */
    private val blacklistStateDelegate = navArgs<DeviceBlacklistedFragmentArgs>()

    @Composable
    override fun ComposeView() {
        val args = blacklistStateDelegate.value

        // Support requests go through the app review flow, and returning resets the scan screen
        // before reopening it.
        DeviceBlacklistedScreen(
            null,
            deviceAddress = args.deviceAddress,
            onRequestDeviceSupport = ::triggerAppReview,
            onReturnToDeviceScan = ::resetScanFragmentAndOpen,
        )
    }
}
