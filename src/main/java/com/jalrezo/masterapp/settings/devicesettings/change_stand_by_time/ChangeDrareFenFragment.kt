package com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time

import M2.ArgsViewModelLazyDelegate
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import c0.screenOptions
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.drarefen.ChangeDrareFenArgs
import app.drarefen.ChangeDrareFenScreen
import app.led.InjectableFragmentBase

class ChangeDrareFenFragment : InjectableFragmentBase<NoViewModel>() {

    /**
     * Resolved on first access from requireArguments(); reading it before arguments are attached
     * throws.
     */
    private val stateDelegate by ArgsViewModelLazyDelegate(ChangeDrareFenArgs::class) { requireArguments() }
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The device address from the navigation arguments selects which device's stand-by time is
        // shown and changed.
        ChangeDrareFenScreen(null, screenOptions(0), stateDelegate.deviceAddress)
    }
}
