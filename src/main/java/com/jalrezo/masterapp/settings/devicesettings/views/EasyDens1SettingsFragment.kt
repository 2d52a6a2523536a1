/*
 * Shows the settings screen for one EasyDens1 device: bindDeviceState copies values from the
 * current device state into the screen's view model, and setupUI wires each button either to a
 * navigation action or to the service-report email. The screen's device name comes from the
 * navigation arguments read through settings, while most destinations receive the fixed EasyDens1
 * readable name instead.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.EasyDens1Binding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import devices.DeviceState
import settingsfragments.Dens1SettingsViewModel
import settingsfragments.EasyDens1BaseFragment
import viewmodels.EasyDens1ViewModel

class EasyDens1SettingsFragment : EasyDens1BaseFragment<EasyDens1Binding, EasyDens1ViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: EasyDens1ViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_easy_dens1_settings
    override val deviceName: String
        get() = settings.deviceName

    /**
     * Read lazily from the fragment's arguments by the Navigation navArgs delegate, so it is only
     * usable once the fragment has its arguments; deviceName reads through it on every access.
     */
    private val settings by navArgs<Dens1SettingsViewModel>()

    /**
     * A null state, or one without device data, sets the device name to null rather than keeping
     * an older value.
     */
    override fun bindDeviceState(deviceState: DeviceState?) {
        viewModel.apply {
            bleDeviceName.value = deviceState?.deviceData?.name
            batteryLevelText.value = "${
                deviceState?.deviceData?.hw_version?.toString() ?: "--"
            } %"
        }
    }

    override fun setupUI(view: View) {

        // Passes fixed EasyDens1 data (the name string resource, icon, device layout and the DENS1
        // technique), not anything read from the connected device.
        binding.updateButton.btnDefault.setOnClickListener {
            val updateBoardFragmentDirections =
                EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToUpdateBoardFragment(
                    device_name = getString(R.string.device_name_easydens1),
                    device_icon_res = R.drawable.ic_easydens1,
                    device_mes_technique = DeviceMesTechnique.DENS1,
                    device_layout_res = R.layout.fragment_easy_dens1_device
                )
            findNavController().safeNavigate { updateBoardFragmentDirections }
        }

        // Uses the EasyDens1 readable name rather than the navigation argument, and sets
        // isCalledFromDeviceSettings to true.
        binding.deviceSettingsAdjustmentBtn.btnDefault.setOnClickListener {
            val adjustmentFragmentDirections =
                EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToAdjustmentFragment(
                    deviceName = DeviceType.EASYDENS1.readableName,
                    deviceGroup = DeviceType.EASYDENS1,
                    isCalledFromDeviceSettings = true
                )
            findNavController().safeNavigate { adjustmentFragmentDirections }
        }

        binding.deviceSettingsCalibrationBtn.btnDefault.setOnClickListener {
            val action = EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToCalibrationFragment(device_name = DeviceType.EASYDENS1.readableName, isCalledFromDeviceSettings = true)
            findNavController().safeNavigate { action }
        }
        binding.deviceSettingsServiceReportBtn.btnDefault.setOnClickListener {
            // The only action on this screen that uses the device name from the navigation
            // arguments; it is sent together with the current software version.
            requireContext().sendEmail(VersionDatabaseHelper.currentSoftwareVersion, settings.deviceName)
        }
        // This listener and the two below are set on the binding views themselves, while the
        // buttons above set theirs on an inner btnDefault view.
        binding.deviceSettingsManualBtn.setOnClickListener {
            val supportFragmentDirections =
                EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToSupportFragment(
                    device_name = DeviceType.EASYDENS1.readableName,
                    device_layout = R.layout.fragment_easy_dens1_device
                )
            findNavController().safeNavigate { supportFragmentDirections }
        }
        binding.deviceSettingsFinalCheckBtn.setOnClickListener {
            findNavController().safeNavigate { EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToFinalCheckFragment(device_name = DeviceType.EASYDENS1.readableName) }
        }
        binding.deviceSettingsServiceMenuBtn.setOnClickListener {
            findNavController().safeNavigate { EasyDens1SettingsFragmentDirections.actionEasyDens1SettingsFragmentToServicemodeFragment(DeviceType.EASYDENS1.readableName) }
        }
    }
}
