/*
 * Copies the connected device's name, serial number, firmware and hardware versions and extra
 * details into the view model on each device-info change. The screen has no controls of its own.
 */
package com.jalrezo.masterapp.settings.devicesettings.device_information.views

import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.jalrezo.masterapp.R

import databinding.DeviceInformationBinding

import device.DeviceInfo

import information.BaseDeviceInformationFragment
import information.DeviceInformationArgs

import informationviewmodel.DeviceInformationViewModel

class DeviceInformationFragment :
    BaseDeviceInformationFragment<DeviceInformationBinding, DeviceInformationViewModel>() {

    override val viewModel: DeviceInformationViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_device_information
    private val args: DeviceInformationArgs by navArgs()

    override fun getScreenTag(): String {
        return args.screenTag
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // Each text field falls back to "N/A" when the device info, its details or that field is
        // null.
        viewModel.deviceName.set(deviceInfo?.details?.name ?: "N/A")
        viewModel.extra = deviceInfo?.details?.extra
        // extra is assigned directly rather than through set, so a change notification is raised
        // by hand right after it.
        viewModel.notifyPropertyChanged(9)
        viewModel.serialNumber.set(deviceInfo?.details?.serialNumber ?: "N/A")
        viewModel.firmwareVersion.set(deviceInfo?.details?.firmwareVersion ?: "N/A")
        viewModel.hardwareVersion.set(deviceInfo?.details?.hardwareVersion ?: "N/A")
    }

    override fun setupUI(view: View) {
        // No UI Controls
    }
}
