/*
 * Shows one step of the ABV onboarding as a card. The step at the stepIndex argument is taken from
 * the activity-scoped step list, and its counter, title, text and image are copied into this
 * fragment's AbvStateHolder. Next, back and skip pass their clicks to OnboardingClickListener with
 * indexes 0, 1 and 2.
 */
package com.jalrezo.masterapp.measurement.abv.views

import app.dorrorix.AbvStateHolder
import app.dorrorix.OnboardingViewModel
import app.onboarding.HiltOnboardingABVStepFragment
import app.onboarding.OnboardingABVStepFragmentArgs
import app.onboarding.OnboardingClickListener
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ItemCardBindingBase
import javax.inject.Inject
import app.data.dao.LogRepository

@AndroidEntryPoint
class OnboardingABVStepFragment : HiltOnboardingABVStepFragment<ItemCardBindingBase, AbvStateHolder>() {

    @Inject
    lateinit var logRepository: LogRepository

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_abv_step

    private val sharedViewModel: OnboardingViewModel by activityViewModels()
    private val args: OnboardingABVStepFragmentArgs by navArgs()
    @get:JvmName("stateHolder") val viewModel: AbvStateHolder by viewModels()
    override fun getViewModel() = viewModel
    /**
     * Gives outside code the shared OnboardingViewModel, which is otherwise held in a private
     * property.
     */
    fun getOnboardingSteps() = sharedViewModel

    override fun setupUI(view: View) {
        hostFragment?.clearMenu()
        binding.setCardData(sharedViewModel)
        // An index past the list's end leaves the holder unset instead of throwing; with three
        // steps, index 3 is skipped.
        if (sharedViewModel.steps.size > args.stepIndex) {
            val step = sharedViewModel.steps[args.stepIndex]
            val context = requireContext()
            viewModel.run {
                this.step = step
                // The counter is one-based: stepIndex 0 in a three-step list is formatted with 1
                // and 3.
                stepCounter = context.getString(R.string.onboarding_step_x_of_y_format,
                    args.stepIndex + 1, sharedViewModel.steps.size)
                title = context.getString(step.titleRes)
                text = context.getString(step.textRes)
                image = ContextCompat.getDrawable(context, step.imageDrawableRes)
            }
        }
        binding.nextButton.setOnClickListener(OnboardingClickListener(this, 0))
        binding.backButton.setOnClickListener(OnboardingClickListener(this, 1))
        binding.skipButton.setOnClickListener(OnboardingClickListener(this, 2))
    }
}
