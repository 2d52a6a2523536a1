/*
 * Shows the add-device bottom sheet as this fragment's whole Compose content and turns its outcome
 * into navigation. Dismissing the sheet pops back, and so does a confirm with no result. A
 * single-device scan also pops back and then selects the Measure tab. Choosing several devices or
 * a microphone navigates onward.
 */
package com.jalrezo.masterapp.devices.ui.add

import app.devices.add.BaseHiltFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import sheets.AddDevicesBottomSheet
import sheets.BottomSheetResult

class AddDeviceFragment : BaseHiltFragment<NoViewModel>() {
    private val viewModelLazy = viewModels<NoViewModel>()

    fun showsTopBar(): Boolean = false

    /**
     * The fragment-scoped view model is created lazily on the first read here.
     */
    override fun getViewModel(): NoViewModel = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        AddDevicesBottomSheet(
            onDismiss = { findNavController().popBackStack() },
            onConfirm = ::handleConfirm,
        )
    }

    /**
     * Null means the sheet closed without a choice and is handled like a dismissal. Every other
     * result leaves this destination, either by popping or by one of its navigation actions.
     */
    private fun handleConfirm(result: BottomSheetResult?) {
        val backstack = findNavController()
        when (result) {
            null -> backstack.popBackStack()
            // The Measure tab as a tap on it shows it (its connect home, or its measure pages once connected); the sheet goes first.
            is BottomSheetResult.ScanOneDevice ->
                backstack.popBackStack().also { mainActivity()?.run { mainBinding.bottomNav.selectedItemId = R.id.measure } }
            is BottomSheetResult.ScanMultipleDevices ->
                backstack.navigate(R.id.action_addDeviceFragment_to_multipleDevicesFragment)
            is BottomSheetResult.AddMicrophone ->
                backstack.navigate(R.id.action_addDeviceFragment_to_phoneMicSetupFragment)
        }
    }
}
