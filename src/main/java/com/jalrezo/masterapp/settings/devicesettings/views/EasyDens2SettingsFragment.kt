/*
 * Shows the settings screen for one EasyDens2 device. bindDeviceState fills the view model with
 * the device's name and its board and sensor creation dates. When a state exists, it also adds an
 * update prompt holding the last software version known for that device. setupUI wires the buttons
 * to navigation actions or to the service-report email. The screen's device name comes from the
 * navigation arguments, while the destinations get the fixed EasyDens2 readable name.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bindings.EasyDens2Binding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import devices.DeviceState
import settingsfragments.Dens2SettingsViewModel
import settingsfragments.EasyDens2BaseFragment
import viewmodels.EasyDens2ViewModel

class EasyDens2SettingsFragment : EasyDens2BaseFragment<EasyDens2Binding, EasyDens2ViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val viewModel: EasyDens2ViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_easy_dens2_settings
    override val deviceName: String
        get() = settings.deviceName

    private val settings by navArgs<Dens2SettingsViewModel>()

    override fun bindDeviceState(deviceState: DeviceState?) {
        viewModel.apply {
            // requireContext throws if the fragment is not attached, so binding must only happen
            // while it is.
            val context = requireContext()
            bleDeviceName.value = deviceState?.deviceData?.name
            manuBoard.value = deviceState?.deviceData?.getBoardCreationDate(context)
            // The arguments are evaluated only when device data exists, so Kotlin smart-casts
            // deviceState to non-null inside them; the sensor date depends on the device group as
            // well as on the data.
            manuSensor.value = deviceState?.deviceData?.getSensorCreationDate(
                deviceState.deviceGroup,
                context
            )
            batteryLevelText.value = "${
                deviceState?.deviceData?.hw_version?.toString() ?: "--"
            } %"

            // With a null state the update text is left untouched and keeps whatever value it had
            // before.
            if (deviceState != null) {
                // Fills the format argument of the update_easydens string with the version
                // returned for this device state.
                updateEasydensText.value = getString(
                    R.string.update_easydens,
                    devicesViewModel.getLastSoftwareVersion(
                        deviceState,
                        requireContext()
                    )
                )
            }
        }
    }

    override fun setupUI(view: View) {
        binding.DeviceSettingsAdjustmentBtn.btnDefault.setOnClickListener {
            val adjustmentFragmentDirections =
                EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToAdjustmentFragment2(
                    deviceName = DeviceType.EASYDENS2.readableName,
                    deviceGroup = DeviceType.EASYDENS2,
                    isCalledFromDeviceSettings = true
                )
            findNavController().safeNavigate { adjustmentFragmentDirections }
        }
        binding.deviceSettingsCalibrationBtn.btnDefault.setOnClickListener {
            // The device name is passed positionally and the flag by name.
            val action = EasyDens2SettingsFragmentDirections.actionSettingsFragmentToCalibrationFragment(
                DeviceType.EASYDENS2.readableName, isCalledFromDeviceSettings = true
            )
            findNavController().safeNavigate { action }
        }
        binding.DeviceSettingsFinalCheckBtn.btnDefault.setOnClickListener {
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionSettingsFragmentToFinalCheckFragment(DeviceType.EASYDENS2.readableName) }
        }
        binding.deviceSettingsServiceReportBtn.btnDefault.setOnClickListener {
            // Sends the name from the navigation arguments, not the fixed EasyDens2 name used by
            // the other buttons.
            requireContext().sendEmail(VersionDatabaseHelper.currentSoftwareVersion, settings.deviceName)
        }
        binding.deviceSettingsManualBtn.btnDefault.setOnClickListener {
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToSupportFragment((DeviceType.EASYDENS2.readableName), R.layout.fragment_easy_dens2_device) }
        }
        binding.deviceSettingsUpdateBtn.btnDefault.setOnClickListener {
            // Uses the settings_easy_dens2 drawable as the icon and the DENS2 technique; the name
            // and icon are positional arguments.
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToUpdateBoardFragment(DeviceType.EASYDENS2.readableName, R.drawable.settings_easy_dens2, device_layout_res = R.layout.fragment_easy_dens2_device,device_mes_technique = DeviceMesTechnique.DENS2) }
        }
        binding.deviceSettingsServiceMenuBtn.setOnClickListener {
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToServicemodeFragment2(DeviceType.EASYDENS2.readableName) }
        }
        // Like the service menu above, these listeners sit on the views directly rather than on
        // btnDefault, and pass only the EasyDens2 readable name.
        binding.deviceSettingsServiceMenuICMBtn.setOnClickListener {
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToIcmFeaturesFragment(DeviceType.EASYDENS2.readableName) }
        }
        binding.deviceSettingsMeasurementsMenuBtn.setOnClickListener {
            findNavController().safeNavigate { EasyDens2SettingsFragmentDirections.actionEasyDens2SettingsFragmentToDeviceMeasurementsFragment2(DeviceType.EASYDENS2.readableName) }
        }
    }
}
