/*
 * Navigation arguments for the onboarding ABV root screen, carrying one required int destination
 * that is read from a Bundle and compared by value.
 */
package app.onboarding;

import android.os.Bundle;


/**
 * OnboardingABVRootFragmentArgs — nav args wrapper for OnboardingABVRootFragmentArgs.
 */
public final class OnboardingABVRootFragmentArgs implements androidx.navigation.NavArgs {
    public final int destination;

    public OnboardingABVRootFragmentArgs(int destination) {
        this.destination = destination;
    }

    public static OnboardingABVRootFragmentArgs fromBundle(Bundle bundle) {
        // There is no default, so a bundle without "destination" throws IllegalArgumentException
        // rather than producing 0.
        if (!bundle.containsKey("destination")) {
            throw new IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue");
        }
        int destination = bundle.getInt("destination");
        return new OnboardingABVRootFragmentArgs(destination);
    }

    @Override
    public String toString() {
        return "OnboardingABVRootFragmentArgs(destination=" + destination + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing use destination alone; for example, two args built from bundles
        // with destination 3 are equal.
        return this == other || other instanceof OnboardingABVRootFragmentArgs && destination == ((OnboardingABVRootFragmentArgs) other).destination;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(destination);
    }
}
