/*
 * Shows every DrareFenEnum standby-time choice and marks the one that matches the device. setupUI
 * builds the adapter from the view model's items, with a callback that forwards each tap to
 * viewModel.onItemSelected. onDeviceInfoChanged then resubmits all entries with their isSelected
 * flags recomputed.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.views

import adapters.StandByTimeAdapter

import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DrareFenEnum

import databinding.ChangeStandByTimeBinding

import device.DeviceInfo

import extensions.applyCustomDivider
import extensions.disableChangeAnimation

import drarefen.BaseFragment
import drarefen.ChangeDrareFenArgs
import drarefen.ChangeDrareFenViewModel

class ChangeDrareFenFragment :
    BaseFragment<ChangeStandByTimeBinding, ChangeDrareFenViewModel>() {

    /**
     * Assigned only in setupUI, so onDeviceInfoChanged must not run before setupUI, or the
     * lateinit access throws.
     */
    lateinit var adapter: StandByTimeAdapter

    override val layoutId: Int = R.layout.fragment_change_stand_by_time
    override val viewModel: ChangeDrareFenViewModel by viewModels()
    private val args: ChangeDrareFenArgs by navArgs()
    private val onItemSelected: (DrareFenEnum) -> Unit = { item ->
        viewModel.onItemSelected(item)
    }

    override fun getScreenTag(): String {
        return args.screenTag
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // Falls back to the five-minute value when the device info, its details or the stored time
        // is null, so fiveMinutes shows as selected.
        val deviceSleepTime = deviceInfo?.details?.drareFen ?: DrareFenEnum.fiveMinutes.seconds
        val items = DrareFenEnum.values().toList()
        items.forEach {
            // The flag is set on the shared enum constants, and a stored value that matches no
            // entry leaves every entry unselected.
            it.isSelected = it.seconds == deviceSleepTime
        }
        adapter.submitList(items)
    }

    override fun setupUI(view: View) {
        adapter =
            StandByTimeAdapter(requireContext(), viewModel.items, onItemSelected)
        binding.listLayout.recyclerView.adapter = adapter
        binding.listLayout.recyclerView.applyCustomDivider()
        binding.listLayout.recyclerView.disableChangeAnimation()
    }
}
