package com.jalrezo.masterapp.settings.devices

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.bluetooth.ui.ManageDevicesScreen
import app.constants.defaultPadding

class ManageDevicesFragment : ComposeListFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // All four navigation callbacks route through the same NavController, so every target
        // screen joins this fragment's back stack.
        ManageDevicesScreen(
            null,
            defaultPadding(0),
            { directions ->
                findNavController().navigate(directions)
            },
            { directions ->
                findNavController().navigate(directions)
            },
            {
                // The back callback pops this fragment instead of navigating to a fixed
                // destination.
                this.navigateBack()
            },
            { directions ->
                findNavController().navigate(directions)
            },
            { directions ->
                findNavController().navigate(directions)
            }
        )
    }
}
