/*
 * Shows the devices held by an activity-scoped DevicesViewModel in a list, lets the user pick one,
 * and moves on to the next screen. setupUi creates the adapter with setSelectedDevice as its click
 * handler, then observes foundDevices so that each emission reaches getDeviceList. A tap writes
 * the choice back into the shared view model and then calls onDeviceSelected. The confirm button
 * navigates on its own, without checking whether a device was chosen.
 */
package com.jalrezo.masterapp.bluetooth.ui.views

import adapters.FoundDevicesAdapter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import basefragment.BaseFragment
import baseviewmodel.BaseViewModel
import com.jalrezo.masterapp.R
import databinding.FragmentFoundBluetoothDevicesBinding
import devices.DevicesViewModel
import devices.FoundBluetoothDevicesViewModel
import extensions.onTouchOutsideKeyboardCloseListener

/**
 * Fragment to handle found devices
 */
class FoundBluetoothDevicesFragment: BaseFragment<FragmentFoundBluetoothDevicesBinding, FoundBluetoothDevicesViewModel>() {
    override val layoutId: Int = R.layout.fragment_found_bluetooth_devices

    /**
     * Activity-scoped, so the found list and the selected device are shared with other fragments
     * of the same activity.
     */
    private val foundDevicesViewModelDelegate by activityViewModels<DevicesViewModel>()
    private val viewModelDelegate by viewModels<FoundBluetoothDevicesViewModel>()
    override val viewModel: BaseViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View) {
        view.onTouchOutsideKeyboardCloseListener { }
        binding!!.rootContainer.onTouchOutsideKeyboardCloseListener { }
    }

    /**
     * Assigned in setupUi before the observer is registered, because getDeviceList dereferences it
     * on the first emission.
     */
    private lateinit var adapter: FoundDevicesAdapter

    override fun setupUi() {
        setToolbarTitle(binding!!.toolbar.toolbarTitle, getString(R.string.select_devices))

        adapter = FoundDevicesAdapter(requireContext(), ::setSelectedDevice)
        binding!!.foundDevices.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop when this fragment's view is destroyed.
        foundDevicesViewModelDelegate.foundDevices.observe(viewLifecycleOwner, ::getDeviceList)
        viewModelDelegate.notifyChange()
        binding!!.confirmButton.setOnClickListener {
            findNavController().navigate(
                com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragmentDirections.actActFoundBluetoothFwDialog()
            )
        }
    }

    private fun getDeviceList(foundDevices: List<DeviceModel>?) {
        // A null emission is treated as an empty list, which clears the adapter.
        adapter.setDevices(foundDevices ?: listOf())
        // Runs on every emission, but the divider decoration is only added once per list view.
        if (binding!!.foundDevices.itemDecorationCount == 0) {
            binding!!.foundDevices.addItemDecoration(
                androidx.recyclerview.widget.DividerItemDecoration(
                    requireContext(),
                    androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * The selection is stored before onDeviceSelected runs, so it is already in place during that
     * call.
     */
    private fun setSelectedDevice(deviceModel: DeviceModel) {
        foundDevicesViewModelDelegate.selectedDevice = deviceModel
        foundDevicesViewModelDelegate.onDeviceSelected()
    }
}
