/*
 * Navigation action that reopens the ABV onboarding step screen with a step index chosen by the
 * caller. The index is packed into a Bundle under the key that the step arguments class reads.
 */
package app.onboarding;

import android.os.Bundle;

import com.jalrezo.masterapp.R;

/**
 * ActionAbvOnboardingStepFragmentSelf — nav action wrapper for ActionAbvOnboardingStepFragmentSelf.
 */
public final class ActionAbvOnboardingStepFragmentSelf implements androidx.navigation.NavDirections {
    public final int actionId;
    public final int stepIndex;

    public ActionAbvOnboardingStepFragmentSelf(int stepIndex) {
        this.stepIndex = stepIndex;
        this.actionId = R.id.action_abvOnboardingStepFragment_self;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must stay "stepIndex" to match OnboardingABVStepFragmentArgs.fromBundle. For
        // example, new ActionAbvOnboardingStepFragmentSelf(2) yields a bundle with stepIndex=2.
        bundle.putInt("stepIndex", stepIndex);
        return bundle;
    }

    @Override
    public String toString() {
        return "ActionAbvOnboardingStepFragmentSelf(stepIndex=" + stepIndex + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode depend on stepIndex only, since actionId is the same for every
        // instance.
        return this == other || other instanceof ActionAbvOnboardingStepFragmentSelf && stepIndex == ((ActionAbvOnboardingStepFragmentSelf) other).stepIndex;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(stepIndex);
    }
}
