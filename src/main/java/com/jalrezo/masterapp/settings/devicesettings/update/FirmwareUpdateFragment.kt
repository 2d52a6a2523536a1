package com.jalrezo.masterapp.settings.devicesettings.update

import D6.FirmwareUpdateContent
import D6.FirmwareUpdateFragmentArgs
import D6.HiltFragment
import M2.ArgsViewModelLazyDelegate
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FirmwareUpdateFragment : HiltFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    private val stateDelegate by ArgsViewModelLazyDelegate(FirmwareUpdateFragmentArgs::class) { requireArguments() }

    /**
     * Not dismissible, so the sheet stays open until the content's finish callback calls
     * dismiss().
     */
    override fun isDismissible() = false

    /**
     * Extends the base sheet behavior rather than replacing it, so super must run first.
     */
    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        behavior.K = false
        behavior.H(false)
    }

    @Composable
    override fun ComposeView() {
        val arguments = stateDelegate

        // The trailing lambda is the only path that closes this sheet, since user dismissal is
        // disabled.
        FirmwareUpdateContent(null, arguments.deviceAddress) {
            dismiss()
        }
    }
}
