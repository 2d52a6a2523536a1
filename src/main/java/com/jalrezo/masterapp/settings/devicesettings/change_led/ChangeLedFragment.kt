/*
 * Shows ChangeLedScreen for one device, chosen by the deviceAddress navigation argument, with zero
 * window insets and no view model logic of its own.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_led

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.led.ChangeLedFragmentArgs
import app.led.ChangeLedScreen
import app.led.InjectableFragmentBase

class ChangeLedFragment : InjectableFragmentBase<NoViewModel>() {

    private val stateDelegate: ChangeLedFragmentArgs by navArgs()
    /**
     * Renames the JVM getter so that it does not clash with the getViewModel() override below.
     */
    @get:JvmName("noViewModel")
    val viewModel: NoViewModel by viewModels()
    override fun getViewModel(): NoViewModel = viewModel

    @Composable
    override fun ComposeView() {
        ChangeLedScreen(null, WindowInsets(0), stateDelegate.deviceAddress)
    }
}
