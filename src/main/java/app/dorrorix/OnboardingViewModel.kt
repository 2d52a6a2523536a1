/*
 * Holds the fixed three-step onboarding sequence and answers which step follows a given one. Steps
 * are compared by data-class equality, so any Step with the same fields matches.
 */
package app.dorrorix

import androidx.lifecycle.MutableLiveData
import app.state2.BaseViewModel
import com.jalrezo.masterapp.R

class OnboardingViewModel : BaseViewModel() {
    init {
        MutableLiveData(false)
    }

    /**
     * The order of this list sets the walk order that getNextStep uses.
     */
    val steps = arrayListOf(
        STEP_CONNECT,
        STEP_PREPARE,
        STEP_PUT_SAMPLE
    )

    /**
     * Returns null when the step is not in the list or is the last one; for example, STEP_CONNECT
     * gives STEP_PREPARE and STEP_PUT_SAMPLE gives null.
     */
    fun getNextStep(previousStep: Step): Step? {
        return steps.indexOf(previousStep).let { index ->
            when {
                index == -1 -> null
                steps.size - 1 == index -> null
                else -> steps[index + 1]
            }
        }
    }

    companion object {
        val STEP_CONNECT: Step = Step(
            titleRes = R.string.onboarding_abv_connect_title,
            textRes = R.string.onboarding_abv_connect_text,
            imageDrawableRes = R.drawable.onboarding_abv_connect,
            videoUrlString = null
        )
        val STEP_PREPARE: Step = Step(
            titleRes = R.string.onboarding_abv_prepare_title,
            textRes = R.string.onboarding_abv_prepare_text,
            imageDrawableRes = R.drawable.onboarding_abv_prepare_sample,
            videoUrlString = null
        )
        val STEP_PUT_SAMPLE: Step = Step(
            titleRes = R.string.onboarding_abv_put_sample_title,
            textRes = R.string.onboarding_abv_put_sample_text,
            imageDrawableRes = R.drawable.onboarding_abv_put_sample,
            videoUrlString = "https://www.youtube.com/watch?v=6Usw8N52FuU"
        )
    }
}
