package com.jalrezo.masterapp.devices.ui.scan

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import scanning.AddInstrument
import app.devices.scan.BaseInjectedFragment
import scanning.Nform

/**
 * Shows the multi-device form and returns to the previous screen on back.
 */
class MultipleDevicesFragment : BaseInjectedFragment<NoViewModel>() {
    private val viewModelLazy = viewModels<NoViewModel>()

    override fun showsTopBar(): Boolean = false

    override val viewModel: NoViewModel get() = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        // The first argument is passed as null on every call from this screen.
        Nform(
            null,
            backTapped = { findNavController().popBackStack() },
            continueTapped = ::onContinueTapped,
        )
    }

    /**
     * The chosen instruments are not passed on; the scan screen opens the same way whatever list
     * is confirmed.
     */
    private fun onContinueTapped(instruments: List<AddInstrument>) {
        findNavController().navigate(R.id.action_multipleDevicesFragment_to_onScanFragment)
    }
}
