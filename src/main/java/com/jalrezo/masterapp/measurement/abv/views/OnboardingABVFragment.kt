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

/**
 * Intro screen of ABV onboarding, with close and start buttons only. It needs no view model of its
 * own.
 */
@AndroidEntryPoint
class OnboardingABVFragment : HiltOnboardingABVFragment<TextPairBindingBase, NoViewModel>() {

    @Inject
    lateinit var deviceManager: BluetoothDeviceManager

    @Inject
    lateinit var logRepository: LogRepository

    override val layoutId: Int = R.layout.fragment_onboarding_abv
    override val viewModel: NoViewModel by viewModels()

    override fun setupUI(view: View) {
        binding.closeButton.setOnClickListener(OnboardingABVClickListener(this, 0))
        binding.startButton.setOnClickListener(OnboardingABVClickListener(this, 1))
    }
}
