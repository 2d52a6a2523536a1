/*
 * Navigation action toward the ABV onboarding step screen that always sends stepIndex 0, so every
 * instance carries the same action id and the same arguments.
 */
package app.onboarding;

import android.os.Bundle;

import com.jalrezo.masterapp.R;

/**
 * ActionAbvOnboardingFragmentToAbvOnboardingStepFragment — nav action wrapper for ActionAbvOnboardingFragmentToAbvOnboardingStepFragment.
 */
public final class ActionAbvOnboardingFragmentToAbvOnboardingStepFragment implements androidx.navigation.NavDirections {
    public final int actionId = R.id.action_abvOnboardingFragment_to_abvOnboardingStepFragment;

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Fixed at 0, which is also the value OnboardingABVStepFragmentArgs.fromBundle falls back
        // to when the key is missing.
        bundle.putInt("stepIndex", 0);
        return bundle;
    }

    @Override
    public String toString() {
        return "ActionAbvOnboardingFragmentToAbvOnboardingStepFragment(stepIndex=0)";
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances compare equal, because the 0 == 0 term is constant; this agrees with
        // the constant hashCode.
        return this == other || other instanceof ActionAbvOnboardingFragmentToAbvOnboardingStepFragment && 0 == 0;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(0);
    }
}
