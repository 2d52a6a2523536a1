/*
 * Shows a list of LED intensity levels for a device and writes the level the user picks. Each
 * device update maps the stored numeric intensity and device type to one enum level, marks that
 * level as selected and submits the list to the adapter. Clicks are forwarded to the view model
 * only after the first device update. This keeps taps made before real data arrives from being
 * written to the device.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_led.views

import adapters.LedIntensityAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import changeled.ChangeLedBaseFragment
import changeled.ChangeLedFragmentArgs
import changeled.ChangeLedViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum
import databinding.FragmentChangeLedBinding
import devices.Device
import extensions.applyCustomDivider
import extensions.disableChangeAnimation
import led.LedIntensityMapper

class ChangeLedFragment :
    ChangeLedBaseFragment<FragmentChangeLedBinding, ChangeLedViewModel>() {
    private val args: ChangeLedFragmentArgs by navArgs()
    override val viewModel: ChangeLedViewModel by viewModels()
    override val layoutId = R.layout.fragment_change_led
    override fun getDeviceId(): String = args.deviceId
    private var hasLoaded = false

    /**
     * Assigned in setupUI, so onDeviceUpdated must not run before setupUI or the lateinit access
     * throws.
     */
    private lateinit var adapter: LedIntensityAdapter

    private val intensityClickListener = { intensity: LedIntensityEnum ->
        if (hasLoaded) {
            viewModel.setLedIntensity(getDeviceId(), intensity)
        }
    }

    override fun onDeviceUpdated(device: Device?) {
        // A missing device or info falls back to intensity 0, and a missing type falls back to
        // ED2. A null device still produces a selection.
        val intensity = device?.info?.ledIntensity ?: 0
        val deviceType = device?.type ?: DeviceType.ED2
        val dropdownValues = LedIntensityEnum.getValues()
        val selected = LedIntensityMapper.fromValue(intensity, deviceType)
        // Clears every other entry's flag, so at most one entry is selected after each update.
        dropdownValues.forEach { it.selected = it == selected }
        adapter.submitList(dropdownValues)
        // Set after the list is submitted, which opens intensityClickListener to user taps.
        hasLoaded = true
    }

    override fun setupUI(view: View) {
        val ctx = requireContext()
        adapter =
            LedIntensityAdapter(
                ctx = ctx,
                iotBleManager = viewModel.iotBleManager,
                clickListener = intensityClickListener,
            )
        val recyclerView = binding.iotDeviceSettingsLedIntensity.recyclerView

        recyclerView.adapter = adapter

        recyclerView.applyCustomDivider()
        recyclerView.disableChangeAnimation()
    }
}
