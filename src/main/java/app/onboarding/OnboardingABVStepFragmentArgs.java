/*
 * Navigation arguments for the ABV onboarding step screen, holding an int stepIndex that defaults
 * to 0 when it is absent from the Bundle.
 */
package app.onboarding;

import android.os.Bundle;


/**
 * OnboardingABVStepFragmentArgs — nav args wrapper for OnboardingABVStepFragmentArgs.
 */
public final class OnboardingABVStepFragmentArgs implements androidx.navigation.NavArgs {
    public final int stepIndex;

    public OnboardingABVStepFragmentArgs(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public static OnboardingABVStepFragmentArgs fromBundle(Bundle bundle) {
        // A missing key gives 0, the same value the no-argument action sends; a present value that
        // is not an int also reads as 0 through Bundle.getInt.
        int stepIndex = bundle.containsKey("stepIndex") ? bundle.getInt("stepIndex") : 0;
        return new OnboardingABVStepFragmentArgs(stepIndex);
    }

    @Override
    public String toString() {
        return "OnboardingABVStepFragmentArgs(stepIndex=" + stepIndex + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Compared and hashed by stepIndex only.
        return this == other || other instanceof OnboardingABVStepFragmentArgs && stepIndex == ((OnboardingABVStepFragmentArgs) other).stepIndex;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(stepIndex);
    }
}
