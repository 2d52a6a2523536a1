/*
 * Wires the Easy Dens diagnosis screen to its view model. Taps on the reflex-curve image, the
 * temperature and boot-message buttons and the serial-number text each start one view-model
 * request. Two LiveData observers pass incoming reflex-curve bytes and the shared
 * connected-devices list back to the view model. Each device-info change tells the view model
 * whether the device is an ED1.
 */
package com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views

import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

import databinding.DeviceDiagnosisEasyDensBinding

import device.DeviceInfo

import diagnosis.BaseDeviceDiagnosisFragment
import diagnosis.DeviceDiagnosisEasyDensArgs

import diagnosisviewmodel.DeviceDiagnosisEasyDensViewModel

class DeviceDiagnosisEasyDensFragment :
    BaseDeviceDiagnosisFragment<DeviceDiagnosisEasyDensBinding, DeviceDiagnosisEasyDensViewModel>() {

    override val layoutId = R.layout.fragment_device_diagnosis_easy_dens
    override val viewModel: DeviceDiagnosisEasyDensViewModel by viewModels()
    private val args: DeviceDiagnosisEasyDensArgs by navArgs()

    override fun getScreenTag(): String {
        return args.screenTag
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // This is false when deviceInfo is null, and false for any type other than ED1.
        viewModel.isEd1 = deviceInfo?.type == DeviceType.ED1
    }

    override fun setupUI(view: View) {

        binding.reflexCurveImageView.setOnClickListener{
            viewModel.getReflexCurve()
        }

        binding.fetchTemperatureButton.setOnClickListener {
            viewModel.getTemperature()
        }

        binding.fetchBootMessageButton.setOnClickListener {
            viewModel.getBootMessage()
        }

        binding.snTextView.setOnClickListener {
            viewModel.getVersion()
        }

        // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view does not get duplicate callbacks.
        viewModel.reflexCurveData.observe(
            viewLifecycleOwner,
            Observer { reflexCurveImageBytes ->
                viewModel.onReflexCurveImageReceived(reflexCurveImageBytes)
            }
        )

        devicesViewModel.connectedDevices.observe(
            viewLifecycleOwner,
            Observer { connectedDevices ->
                viewModel.onConnectedDevicesChanged(connectedDevices)
            }
        )
    }
}
