/*
 * Hosts the register-device Compose screen inside a fragment, passing it null, and exposes a
 * lazily created NoViewModel through the base class's viewModel property.
 */
package com.jalrezo.masterapp.debug.register_device

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import composebase.ComposeFragment
import registerdevice.RegisterDeviceScreen
import viewmodel.BaseViewModel

class DebugRegisterDeviceFragment : ComposeFragment<NoViewModel>() {

    val viewModelDelegate: Lazy<NoViewModel> = viewModels()

    override val viewModel: BaseViewModel
        get() = viewModelDelegate.value

    @Composable
    override fun ComposeView() {
        RegisterDeviceScreen(null)
    }
}
