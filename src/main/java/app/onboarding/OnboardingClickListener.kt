/*
 * Handles clicks in an onboarding ABV step. Action 0 opens the support page externally, action 1
 * moves to the next step or navigates up, and any other action opens the current step's video.
 * Each branch does nothing when the context, current step or video URL it needs is null.
 */
package app.onboarding

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.openLinkExternal
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment

class OnboardingClickListener(
    val fragment: OnboardingABVStepFragment,
    val clickAction: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 ->
                fragment.context?.let {
                    it.openLinkExternal("https://support.example/hc/en-us", fragment.logRepository)
                }
            // The next step is looked up in the fragment's step list, and its index there becomes
            // the navigation argument. With no next step, the host fragment's nav controller
            // navigates up; with no host fragment, nothing happens.
            1 ->
                fragment.viewModel.step?.let { step ->
                    val nextStep = fragment.getOnboardingSteps().getNextStep(step)
                    val index = fragment.getOnboardingSteps().steps.indexOf(nextStep)

                    if (nextStep != null) {
                        fragment.navigateIfCurrent(ActionAbvOnboardingStepFragmentSelf(index), null)
                    } else {
                        fragment
                            .hostFragment
                            ?.let { hostFragment ->
                                hostFragment.findNavController().navigateUp()
                            }
                    }
                }
            else ->
                fragment.viewModel.step
                    ?.videoUrlString
                    ?.let { videoUrlString ->
                        fragment.context?.let {
                            it.openLinkExternal(
                                videoUrlString,
                                fragment.logRepository,
                            )
                        }
                    }
        }
    }
}
