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
import app.connecteddevice.AdjustmentScreen
import app.connecteddevice.ConnectedDeviceNavigation
import app.connecteddevice.FirmwareNavigationHandler
import androidx.compose.foundation.layout.WindowInsets
import app.connecteddevice.ConnectedDeviceViewModel

class ConnectedDeviceFragment : ConnectedDeviceFragmentBase<NoViewModel>() {
    @get:JvmName("noViewModel")
    val viewModel: NoViewModel by viewModels()
    override fun getViewModel(): NoViewModel = viewModel
    /**
     * Device actions and state live in this separate view model; the required NoViewModel carries
     * nothing.
     */
    internal val connectedDeviceViewModel: ConnectedDeviceViewModel by viewModels()
    /**
     * Device address and group come from navigation arguments, so this fragment must be opened
     * with both supplied.
     */
    private val connectedDeviceFragmentArgs: ConnectedDeviceFragmentArgs by navArgs()
    /** The arguments' holder under the name the navigation actions read. */
    @JvmField
    val deviceArgsLazy: Lazy<ConnectedDeviceFragmentArgs> = lazy { connectedDeviceFragmentArgs }

    companion object {
        /** The navigation actions' unused default-value slot. */
        @JvmField
        val defaultValue = 0
    }

    @Composable
    override fun ComposeView() {
        // Every device action goes to the view model; the rows that open another page, a lost
        // connection and a required firmware update navigate from here.
        AdjustmentScreen(
            connectedDeviceViewModel,
            WindowInsets(0),
            connectedDeviceFragmentArgs.deviceAddress,
            connectedDeviceFragmentArgs.deviceGroup,
            ConnectedDeviceNavigation(this, 0),
            ConnectedDeviceNavigation(this, 1),
            ConnectedDeviceNavigation(this, 2),
            FirmwareNavigationHandler(this, 1),
            ConnectedDeviceNavigation(this, 3),
            ConnectedDeviceNavigation(this, 4)
        )
    }

    override fun setupUI(view: View) {
        // Receives the outcome of the firmware update screen
        observeNavigationResult(R.id.connectedDeviceFragment, "firmwareUpdateResult", FirmwareNavigationHandler(this, 0))
    }
}
