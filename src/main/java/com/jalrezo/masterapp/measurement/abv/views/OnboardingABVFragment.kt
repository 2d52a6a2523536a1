/*
 * Shows the ABV onboarding's text-pair screen, whose primary and secondary labels each hand their
 * click to an OnboardingABVClickListener built with this fragment and its own index.
 */
package com.jalrezo.masterapp.measurement.abv.views

import app.onboarding.HiltOnboardingABVFragment
import app.onboarding.OnboardingABVClickListener
import android.view.View
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TextPairBindingBase
import app.bluetooth.devices.BluetoothDeviceManager
import javax.inject.Inject
import app.data.dao.LogRepository

@AndroidEntryPoint
class OnboardingABVFragment : HiltOnboardingABVFragment<TextPairBindingBase, NoViewModel>() {

    @Inject
    lateinit var bluetoothDeviceManager: BluetoothDeviceManager

    @Inject
    lateinit var logRepository: LogRepository

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_abv
    /**
     * The JvmName is needed because the property's default JVM getter, getViewModel(), would clash
     * with the overriding method below; viewModels() also scopes the instance to this fragment and
     * creates it on first access.
     */
    @get:JvmName("noViewModel") val viewModel: NoViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun setupUI(view: View) {
        // The index is the only argument that differs between the two listeners: 0 for the primary
        // label, 1 for the secondary.
        binding.primaryLabel.setOnClickListener(OnboardingABVClickListener(this, 0))
        binding.secondaryLabel.setOnClickListener(OnboardingABVClickListener(this, 1))
    }
}
