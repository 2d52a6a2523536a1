/*
 * Restart callback that lets Compose re-run one of three composables of an onboarding fragment:
 * the description, the title or the continue button. lambdaId picks which one, and the changed
 * flags stored at construction are passed on instead of the flags Compose supplies to invoke.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingFragmentLambda implements Function2 {
    /**
     * 0 selects composeDescription and 1 selects composeTitle; every other value, including
     * negative ones, selects composeContinueButton.
     */
    public final int lambdaId;
    public final int changed;
    public final OnboardingFragment fragment;

    public OnboardingFragmentLambda(OnboardingFragment onboardingFragment, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = onboardingFragment;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        // Only the composer is used: the second argument is cast to Integer below, but its value
        // is ignored in favour of the stored changed flags.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // The lowest bit is set before normalising, so stored flags of 6 reach
                // updateChangedFlags as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingFragment onboardingFragment = this.fragment;
                onboardingFragment.composeDescription(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingFragment onboardingFragment = this.fragment;
                onboardingFragment.composeTitle(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnboardingFragment onboardingFragment = this.fragment;
                onboardingFragment.composeContinueButton(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
