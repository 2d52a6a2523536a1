/*
 * Debug settings screen that reads current values from its view model during setup and binds cards
 * to actions. Switch cards write their new state either to this view model or, inside
 * lifecycleScope coroutines, to the activity-scoped SettingsViewModel. Click cards start actions
 * or refresh the shared device list.
 */
package com.jalrezo.masterapp.debug.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalrezo.masterapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DebugBinding
import debugging.DebugViewModel
import devices.DevicesViewModel
import kotlinx.coroutines.launch
import settings.SettingsViewModel
import kotlin.collections.first

@AndroidEntryPoint
class DebugFragment : BaseFragment<DebugBinding, DebugViewModel>() {

    override val layoutId = R.layout.fragment_debug

    override val viewModel: DebugViewModel by viewModels()
    private val deviceViewModel: DevicesViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    companion object {
        const val initialValue = 0
    }

    override fun setupUI(view: View) {
        // Takes the first maxValue element and passes it on as text after a Long conversion, so
        // the view model receives a whole-number string, e.g. 42 becomes "42".
        viewModel.setValue(viewModel.settings.maxValue.first().toLong().toString())
        getBinding().cardview43Settings.root.setOnClickListener { updateInt() }

        // Card 42 shows the first flag element as its state. It is read once here, and this code
        // does not update the card text later.
        val currentSyncState = viewModel.settings.flag.first()
        getBinding().cardview40Settings.root.setOnClickListener { functionFlag() }

        getBinding().cardview42Settings.setCurrentStateText(currentSyncState)
        getBinding().cardview41Settings.setCurrentStateText(viewModel.settings.other.first())
        getBinding().cardview39Settings.setCurrentStateText(viewModel.settings.third.first())

        getBinding().cardview42Settings.setCallback(
            object : CardSwitchCallback {
                override fun switchState(switchState: Boolean) {
                    viewModel.toggleShouldSyncData(switchState)
                }
            }
        )
        getBinding().cardview39Settings.setCallback(
            object : CardSwitchCallbackAlt {
                override fun switchState(switchState: Boolean) {
                    // setThirdFlag is launched in lifecycleScope, so it may suspend, and it is
                    // cancelled if the fragment's lifecycle is destroyed first.
                    lifecycleScope.launch {
                        settingsViewModel.setThirdFlag(flag = switchState)
                    }
                }
            }
        )

        getBinding().cardview41Settings.setCallback(
            object : CardSwitchCallback {
                override fun switchState(switchState: Boolean) {
                    lifecycleScope.launch {
                        settingsViewModel.setOther(setting = switchState)
                    }
                }
            }
        )

        getBinding().cardview31Settings.root.setOnClickListener { connectSmartRef3() }
        getBinding().cardview33Settings.root.setOnClickListener { disconnectSmartRef3() }
        // Refreshes the device list in the activity-scoped view model, so the refresh is visible
        // to any fragment sharing that activity's DevicesViewModel.
        getBinding().cardview25Settings.root.setOnClickListener {
            deviceViewModel.refreshDevices()
        }
        getBinding().cardview28Settings.root.setOnClickListener {
            shortVibration()
        }
        getBinding().cardview27Settings.root.setOnClickListener {
            mediumVibration()
        }
        getBinding().cardview32Settings.setOnClickListener { }
        getBinding().cardview34Settings.setOnClickListener { }
    }
}
