/*
 * Renders DeviceInformationScreen inside a ComposeListFragment for the device whose address
 * arrives as a navigation argument, with zero insets. getViewModel() hands the fragment-scoped
 * NoViewModel to the base class.
 */
package com.jalrezo.masterapp.settings.devicesettings.device_information

import app.device.info.DeviceInformationFragmentArgs
import app.ui2.ComposeListFragment
import app.device.info.DeviceInformationScreen
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.compose.foundation.layout.WindowInsets
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class DeviceInformationFragment : ComposeListFragment<NoViewModel>() {

    private val stateDelegate: DeviceInformationFragmentArgs by navArgs()
    /**
     * Created on first access and kept for the fragment's lifetime.
     */
    private val noViewModel: NoViewModel by viewModels()
    override fun getViewModel() = noViewModel

    @Composable
    override fun ComposeView() {
        // WindowInsets(0) sets every side to zero.
        DeviceInformationScreen(null, WindowInsets(0), stateDelegate.deviceAddress)
    }
}
