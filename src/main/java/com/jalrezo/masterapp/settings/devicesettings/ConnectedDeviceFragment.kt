package com.jalrezo.masterapp.settings.devicesettings

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.extensions.observeNavigationResult
import app.connecteddevice.ConnectedDeviceFragmentArgs
import app.connecteddevice.ConnectedDeviceFragmentBase
import deviceconnection.ConnectedDeviceScreen
import app.connecteddevice.ConnectedDeviceViewModel
import app.constants.defaultPadding

class ConnectedDeviceFragment : ConnectedDeviceFragmentBase<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()
    /**
     * Device actions and state live in this separate view model; the required NoViewModel carries
     * nothing.
     */
    private val connectedDeviceViewModel: ConnectedDeviceViewModel by viewModels()
    /**
     * Device address and group come from navigation arguments, so this fragment must be opened
     * with both supplied.
     */
    private val connectedDeviceFragmentArgs: ConnectedDeviceFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        val state = connectedDeviceViewModel
        val deviceAddress = connectedDeviceFragmentArgs.deviceAddress
        val deviceGroup = connectedDeviceFragmentArgs.deviceGroup
        // Every device action is forwarded to the view model; back is the only callback the
        // fragment handles itself.
        ConnectedDeviceScreen(
            state,
            defaultPadding(0),
            deviceAddress,
            deviceGroup,
            { navigateBack() },
            { connectedDeviceViewModel.disconnect() },
            { connectedDeviceViewModel.identify() },
            { name -> connectedDeviceViewModel.rename(name) },
            { connectedDeviceViewModel.startFirmwareUpdate() },
            { connectedDeviceViewModel.forgetDevice() }
        )
    }

    override fun setupUI(view: View) {
        // Receives the outcome of the firmware update screen
        observeNavigationResult(R.id.connectedDeviceFragment, "firmwareUpdateResult") { result ->
            connectedDeviceViewModel.onFirmwareUpdateResult(result)
        }
    }
}
