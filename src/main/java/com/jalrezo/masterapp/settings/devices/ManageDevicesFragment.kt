/*
 * Shows the device-management content inside a ComposeListFragment with no extra padding. Row
 * clicks and a found bootloader go to ManageDevicesCallback handlers built from this fragment,
 * while adding a device navigates directly to addDeviceFragment.
 */
package com.jalrezo.masterapp.settings.devices

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui2.ComposeListFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.bluetooth.ui.ManageDevicesCallback
import app.bluetooth.ui.ManageDevicesContent
import app.constants.defaultPadding

class ManageDevicesFragment : ComposeListFragment<NoViewModel>() {
    /**
     * A property named viewModel would compile to a getViewModel() getter that clashes with the
     * override below, so the getter is renamed.
     */
    @get:JvmName("manageDevicesViewModel")
    val viewModel: NoViewModel by viewModels()
    override fun getViewModel() = viewModel

    @Composable
    override fun ComposeView() {
        // The four ManageDevicesCallback handlers differ only in the integer passed alongside the
        // fragment.
        ManageDevicesContent(
            screenContentPadding = defaultPadding(0),
            onDeviceClicked = ManageDevicesCallback(this, 0),
            onInstrumentClicked = ManageDevicesCallback(this, 1),
            onAddDeviceClicked = {
                // The add-new-device row opens the add-device sheet, as Settings' row does.
                findNavController().navigate(R.id.addDeviceFragment)
            },
            onMoreItemClicked = ManageDevicesCallback(this, 2),
            onBootloaderFound = ManageDevicesCallback(this, 3),
        )
    }
}
