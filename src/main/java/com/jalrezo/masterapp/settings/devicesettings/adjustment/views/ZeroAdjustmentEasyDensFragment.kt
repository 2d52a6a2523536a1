/*
 * Runs a zero adjustment for the device whose id comes from the navigation arguments. Tapping the
 * button sets the adjusting flag and asks the controller to start the adjustment. While that flag
 * is set, the next non-null device emitted by the shared view model ends the adjustment and marks
 * changes as pending. Device updates passed through onDeviceUpdated are ignored here.
 */
package com.jalrezo.masterapp.settings.devicesettings.adjustment.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import controller.AdjustmentController
import databinding.FragmentZeroAdjustmentEasyDensBinding
import devices.Device
import iot.DeviceSettingsRepository
import javax.inject.Inject
import zeroadjustment.ZeroAdjustmentBaseFragment
import zeroadjustment.ZeroAdjustmentEasyDensFragmentArgs

class ZeroAdjustmentEasyDensFragment :
    ZeroAdjustmentBaseFragment<FragmentZeroAdjustmentEasyDensBinding, NoViewModel>() {
    @Inject
    lateinit var deviceSettings: DeviceSettingsRepository

    @Inject
    lateinit var adjustmentController: AdjustmentController

    private val args: ZeroAdjustmentEasyDensFragmentArgs by navArgs()

    private var hasPendingChanges = false
    private var isAdjusting = false

    override val viewModel: NoViewModel by viewModels()

    override val layoutId = R.layout.fragment_zero_adjustment_easy_dens

    override fun getDeviceId(): String = args.deviceId

    override fun onDeviceUpdated(device: Device?) {
    }

    override fun setupUI(view: View) {
        binding.iotDeviceSettingsZeroAdjust.setOnClickListener {
            isAdjusting = true
            adjustmentController.startZeroAdjustment(getDeviceId())
        }
        // Tied to the view lifecycle, so emissions stop when the view is destroyed. Only the first
        // non-null device after a tap counts, because the flag is cleared at once.
        sharedViewModel.device.observe(viewLifecycleOwner) { device ->
            if (isAdjusting && device != null) {
                isAdjusting = false
                hasPendingChanges = true
            }
        }
    }
}
