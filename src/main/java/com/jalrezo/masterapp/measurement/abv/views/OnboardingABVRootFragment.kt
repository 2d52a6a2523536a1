/*
 * Hosts the ABV onboarding's nested navigation graph and fills the shared step list before that
 * graph is set up. ConnectedDevicesCheck's bothDevicesPresent decides both the first screen and
 * whether a connect step leads the list.
 */
package com.jalrezo.masterapp.measurement.abv.views

import app.dorrorix.OnboardingViewModel
import app.onboarding.ConnectedDevicesCheck
import app.onboarding.HiltOnboardingABVRootFragment
import app.onboarding.OnboardingABVRootFragmentArgs
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingABVRootFragment :
    HiltOnboardingABVRootFragment<ConnectedDevicesCheck>() {

    @get:JvmName("devicesCheck") val viewModel: ConnectedDevicesCheck by viewModels()
    override fun getViewModel() = viewModel
    override fun getNavigationResId(): Int = R.navigation.onboarding_abv
    /**
     * Both values are computed each time they are read, so they follow bothDevicesPresent as it
     * stands at that moment.
     */
    override val startDestination: Int get() = topLevelDestinationIds
    override val topLevelDestinationIds: Int
        get() = if (viewModel.bothDevicesPresent) {
            R.id.abvOnboardingStepFragment
        } else {
            R.id.abvOnboardingFragment
        }
    private val args: OnboardingABVRootFragmentArgs by navArgs()
    /**
     * Being activity-scoped, this step list is the same instance the step screens read from.
     */
    private val steps: OnboardingViewModel by activityViewModels()

    override fun setupNavigation() {
        steps.steps.run {
            // The list outlives this fragment, so clearing it first keeps an earlier run's steps
            // from piling up.
            clear()
            addAll(
                listOf(
                    OnboardingViewModel.STEP_PUT_SAMPLE,
                    OnboardingViewModel.STEP_PREPARE,
                )
            )
            // Without both devices the list becomes connect, put sample, prepare; with both it
            // stays put sample, prepare.
            if (!viewModel.bothDevicesPresent) {
                add(0, OnboardingViewModel.STEP_CONNECT)
            }
        }
        // Both delegates are resolved before the navigation is set up.
        steps
        args
        super.setupNavigation()
    }
}
