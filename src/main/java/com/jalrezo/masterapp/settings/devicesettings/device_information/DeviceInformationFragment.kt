package com.jalrezo.masterapp.settings.devicesettings.device_information

import A6.DeviceInformationFragmentArgs
import A6.DeviceInformationFragmentBase
import A6.DeviceInformationScreen
import M2.ArgsViewModelLazyDelegate
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import c0.screenOptions
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class DeviceInformationFragment : DeviceInformationFragmentBase<NoViewModel>() {

    /**
     * Lazily built from requireArguments(), which throws if the fragment was created without an
     * arguments bundle.
     */
    private val stateDelegate by ArgsViewModelLazyDelegate(DeviceInformationFragmentArgs::class) { requireArguments() }
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // All device information shown here is looked up by the address passed in the arguments.
        DeviceInformationScreen(null, screenOptions(0), stateDelegate.deviceAddress)
    }
}
