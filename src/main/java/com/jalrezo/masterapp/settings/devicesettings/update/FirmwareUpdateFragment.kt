/*
 * Shows the firmware update content for the device address passed as a navigation argument, in a
 * bottom sheet that cannot be dismissed, hidden or dragged away. When the content reports its
 * outcome, a success stores true under "firmwareUpdateResult", and the sheet navigates up either
 * way.
 */
package com.jalrezo.masterapp.settings.devicesettings.update

import app.firmwareupdate.FirmwareUpdateContent
import app.firmwareupdate.FirmwareUpdateFragmentArgs
import app.firmwareupdate.HiltFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.extensions.setNavigationResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FirmwareUpdateFragment : HiltFragment<NoViewModel>() {
    private val noViewModel: NoViewModel by viewModels()

    override fun getViewModel() = noViewModel

    private val stateDelegate by navArgs<FirmwareUpdateFragmentArgs>()

    override fun isDismissible() = false

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // The base settings are applied first so that these two overrides take effect over them.
        super.configureBehavior(behavior)
        behavior.isHideable = false
        behavior.isDraggable = false
    }

    @Composable
    override fun ComposeView() {
        // The lazy arguments are parsed once, and later recompositions reuse them.
        val arguments = stateDelegate

        FirmwareUpdateContent(null, arguments.deviceAddress) { success ->
            // The result is set only on success, yet the sheet closes in both cases.
            if (success) setNavigationResult("firmwareUpdateResult", true)
            findNavController().navigateUp()
        }
    }
}
