package com.jalrezo.masterapp.settings.devicesettings.change_led

import M2.ArgsViewModelLazyDelegate
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import c0.screenOptions
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.led.ChangeLedFragmentArgs
import app.led.ChangeLedScreen
import app.led.InjectableFragmentBase

class ChangeLedFragment : InjectableFragmentBase<NoViewModel>() {

    /**
     * Arguments are read lazily through requireArguments(), so the delegate must not be touched
     * before the fragment has its arguments bundle.
     */
    private val stateDelegate by ArgsViewModelLazyDelegate(ChangeLedFragmentArgs::class) { requireArguments() }
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The screen is keyed by the device address from the arguments, so each fragment instance
        // serves exactly one device.
        ChangeLedScreen(null, screenOptions(0), stateDelegate.deviceAddress)
    }
}
