/*
 * Lets the user edit a device's name. Each device update copies the stored name into the view
 * model and sets the title from the device type. Every edit in the text field also writes to the
 * view model, so the latest source wins. The menu provider is attached to the activity for as long
 * as the view lives.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_name.views

import android.view.Menu
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import changename.ChangeNameBaseFragment
import changename.ChangeNameFragmentArgs
import changename.ChangeNameMenuProvider
import com.jalrezo.masterapp.R
import databinding.FragmentChangeNameBinding
import devicename.ChangeNameViewModel
import devices.Device

class ChangeNameFragment :
    ChangeNameBaseFragment<FragmentChangeNameBinding, ChangeNameViewModel>() {
    private val args: ChangeNameFragmentArgs by navArgs()
    var menu: Menu? = null
    override val viewModel: ChangeNameViewModel by viewModels()
    private val menuProvider = ChangeNameMenuProvider(this)
    override val layoutId = R.layout.fragment_change_name

    override fun getDeviceId(): String = args.deviceId

    override fun onDeviceUpdated(device: Device?) {
        // A null device, info or name becomes an empty string, so the view model always gets a
        // non-null name.
        val deviceName = device?.info?.name ?: ""
        viewModel.setDeviceName(deviceName)
        val title = device?.type?.getDeviceName(requireContext())
        binding.setDeviceTypeName(title)
    }

    override fun setupUI(view: View) {
        // With viewLifecycleOwner and RESUMED, the menu shows only while the view is resumed and
        // is removed when the view is destroyed.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.customViewCustomFormElementButtonFirstTv.doAfterTextChanged { text ->
            viewModel.setDeviceName(text?.toString() ?: "")
        }
    }

    override fun onDestroyView() {
        // Drops the menu reference so it is not held after the view is gone.
        menu = null
        super.onDestroyView()
    }
}
