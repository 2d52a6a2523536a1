/*
 * Builds the settings screen around SettingsViewModel. setupUI fills the binding, resets
 * currentSection, and attaches listeners and observers, routing every click and callback through
 * SettingsClickListener or SettingsCallback built with this fragment and a distinct index. show
 * rereads preferences, the device repository and the calculator on each call and writes the
 * results into view-model fields.
 */
package com.jalrezo.masterapp.settings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import appcatalog.appOverview
import bindings.SettingsBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import devicemodel.DeviceViewModel
import devicesmodel.DevicesViewModel
import fragmentresults.setResultListener
import settingsmodel.SettingsViewModel
import settingsui.SettingsBaseFragment
import settingsui.SettingsCallback
import settingsui.SettingsClickListener
import unitconfig.configurableUnits
import unitconfig.moreUnits

class SettingsFragment :
    SettingsBaseFragment<SettingsBinding, SettingsViewModel>() {
    override val viewModel: SettingsViewModel by viewModels()
    /**
     * DeviceViewModel and DevicesViewModel come from activityViewModels, so other fragments in the
     * same activity see the same instances.
     */
    private val deviceViewModel: DeviceViewModel by activityViewModels()
    private val unitViewModel: DevicesViewModel by activityViewModels()

    override val layoutId: Int = R.layout.fragment_settings

    /**
     * Reset to INITIAL_STATE in every setupUI call, so a recreated view starts from 0 whatever
     * value it held before.
     */
    var currentSection = INITIAL_STATE

    override fun setupUI(view: View) {
        val apps = JalreZoApp.appOverview()
        // True when the app overview lists at least one installed or recommended app; e.g. no
        // installed apps but one recommended app still gives true.
        viewModel.hasDevices.set(apps.installedApps.isNotEmpty() || apps.recommendedApps.isNotEmpty())

        binding.setDevicesViewModel(unitViewModel)
        binding.setCloudEnvironment(viewModel.preferences.cloudEnvironment.first())

        currentSection = INITIAL_STATE

        // One listener class serves all rows, the index selects the action
        binding.manageDevicesClick.setOnClickListener(SettingsClickListener(this, 0))
        binding.amplitudeManageDevicesClick.setOnClickListener(SettingsClickListener(this, 13))
        binding.settingsRefractoConfig.root.setOnClickListener(SettingsClickListener(this, 14))
        binding.settingsIntegratedConfig.root.setOnClickListener(SettingsClickListener(this, 15))
        binding.settingsMeterDensity.root.setOnClickListener(SettingsClickListener(this, 1))
        binding.settingsAmplitudeConfig.root.setOnClickListener(SettingsClickListener(this, 2))
        binding.settingsDensitometerL5.root.setOnClickListener(SettingsClickListener(this, 3))
        binding.showPremiumButton.setOnClickListener(SettingsClickListener(this, 4))
        binding.cloudConnectButton.setOnClickListener(SettingsClickListener(this, 5))
        binding.contactSupportButton.setOnClickListener(SettingsClickListener(this, 6))
        binding.displayUnitsButton.setOnClickListener(SettingsClickListener(this, 7))
        binding.appsPromotionButton.setOnClickListener(SettingsClickListener(this, 8))
        binding.settingsMeasurementMode.root.setOnClickListener(SettingsClickListener(this, 9))
        binding.cloudEnvironmentButton.setOnClickListener(SettingsClickListener(this, 10))
        binding.settingsPremium.root.setOnClickListener(SettingsClickListener(this, 11))
        binding.settingsAlcoholCalculation.root.setOnClickListener(SettingsClickListener(this, 12))

        // Observers registered with viewLifecycleOwner stop when the view is destroyed; each
        // callback gets its own index, and the result listener uses the same "hasPremium" key as
        // the measure unit dialog.
        viewModel.connectionState.observe(viewLifecycleOwner, SettingsCallback(this, 0))

        deviceViewModel.hasDevices.observe(viewLifecycleOwner, SettingsCallback(this, 1))

        setResultListener(R.id.settingsFragment, "hasPremium", SettingsCallback(this, 2))

        unitViewModel.showReset.observe(viewLifecycleOwner, SettingsCallback(this, 3))
    }

    override fun show() {
        super.show()
        mainActivity()?.setToolbarTitle(getString(R.string.settings_title))

        // The checkbox is set from the stored preference directly, not through a view-model field.
        binding.settingsPremium.premiumCheckbox.isChecked = viewModel.preferences.showPremium.first()

        val measurementModeTitle = viewModel.preferences.measurementMode.first().title(requireContext())
        // The title and alcohol text are written only when they differ from what the field already
        // holds.
        if (measurementModeTitle != viewModel.measurementModeTitle.get()) {
            viewModel.measurementModeTitle.set(measurementModeTitle)
        }

        // The alcohol text is computed for DeviceType.ED2 using whichever densitymeter is selected
        // in the repository.
        val device = viewModel.deviceRepository.selectedDevice(MeasureType.densitymeter)
        val alcoholCalulationText =
            viewModel.calculator.alcoholCalculation(DeviceType.ED2, device).alcoholCalulationText
        if (alcoholCalulationText != viewModel.alcoholCalculation.get()) {
            viewModel.alcoholCalculation.set(alcoholCalulationText)
        }

        // Amplitude shows only when it is enabled and not hidden: enabled true with hidden true
        // gives false.
        viewModel.showAmplitude.set(
            viewModel.preferences.amplitudeEnabled.first() && !viewModel.preferences.amplitudeHidden.first()
        )
        viewModel.showFermentation.set(viewModel.preferences.fermentationEnabled.first())

        // Each flag is true when the corresponding UnitEnum list has at least one entry.
        viewModel.hasConfigurableUnits = UnitEnum.configurableUnits().isNotEmpty()
        viewModel.hasMoreUnits = UnitEnum.moreUnits().isNotEmpty()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
