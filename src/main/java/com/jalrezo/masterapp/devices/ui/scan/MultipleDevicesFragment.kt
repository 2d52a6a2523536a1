package com.jalrezo.masterapp.devices.ui.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.bluetooth.connect.ConnectParams
import app.bluetooth.connect.ScanOptions
import app.bluetooth.connection.DevicesViewModel
import app.bluetooth.connection.MeasureTypeCollector
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import scanning.AddInstrument
import app.devices.scan.BaseInjectedFragment
import scanning.Nform

/**
 * Lists the devices the last scan found (opened with the argument `scan`, from the add-device sheet, it runs
 * that scan itself, for several devices); the one picked is connected, the result `multipleDeviceConnected`
 * goes to the Measure tab's connect home where it stands (below the list, or under the Settings tab), which opens
 * the measure pages as it resumes, and the list returns. Back returns without one.
 */
class MultipleDevicesFragment : BaseInjectedFragment<NoViewModel>() {
    private val viewModelLazy = viewModels<NoViewModel>()
    private val devicesViewModel by viewModels<DevicesViewModel>()

    fun showsTopBar(): Boolean = false

    override fun getViewModel(): NoViewModel = viewModelLazy.value

    @Composable
    override fun ComposeView() {
        val devices by devicesViewModel.projectRepository.bluetoothDeviceManager.scannedDevices.collectAsState()
        LaunchedEffect(Unit) {
            if (arguments?.getBoolean("scan") == true) {
                // Cleared first, so no earlier scan's device is listed (and picked) while this scan runs.
                devicesViewModel.projectRepository.bluetoothDeviceManager.scannedDevices.value = emptyList()
                devicesViewModel.projectRepository.invoke(ScanOptions(null, false)).collect()
            }
        }
        LaunchedEffect(Unit) {
            devicesViewModel.effect.collect { effect ->
                if (effect is DevicesViewModel.SelectViewModel.ConnectedDevice) {
                    findNavController().currentBackStack.value.lastOrNull { it.destination.id == R.id.connectFragment }?.savedStateHandle?.set("multipleDeviceConnected", true)
                    findNavController().popBackStack()
                }
            }
        }
        // The first argument is passed as null on every call from this screen.
        Nform(
            null,
            devices.map(::AddInstrument),
            backTapped = { findNavController().popBackStack() },
            continueTapped = ::onContinueTapped,
        )
    }

    /** Connects the picked device as a single scan hit is connected (ScanResultCollector). */
    private fun onContinueTapped(instruments: List<AddInstrument>) {
        val viewModel = devicesViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupRepository.invoke(ConnectParams(instruments.first().device)).collect(MeasureTypeCollector(viewModel))
        }
    }
}
