/*
 * Holds the one required navigation argument, "app", for the onboarding app card destination and
 * converts it to and from a Bundle. fromBundle checks that the key is present and non-null before
 * wrapping the value, and equals and hashCode depend only on app.
 */
package app.onboarding2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.dispatch.MiscUtilsKt;

import com.jalrezo.masterapp.enums.JalreZoApp;

import java.io.Serializable;

public final class OnboardingAppCardFragmentArgs implements NavArgs {
    public final JalreZoApp app;

    public OnboardingAppCardFragmentArgs(JalreZoApp jalreZoApp) {
        this.app = jalreZoApp;
    }

    public static final OnboardingAppCardFragmentArgs fromBundle(Bundle bundle) {
        // When the helper reports the key "app" absent, control drops to the final throw, because
        // the argument has no default value.
        if (MiscUtilsKt.bundleHasKeyWithLoader(bundle, "bundle", OnboardingAppCardFragmentArgs.class, "app")) {
            if (!Parcelable.class.isAssignableFrom(JalreZoApp.class) && !Serializable.class.isAssignableFrom(JalreZoApp.class)) {
                throw new UnsupportedOperationException(JalreZoApp.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            Object obj = bundle.get("app");
            // A key that is present but mapped to null is rejected, so args built by fromBundle
            // never hold a null app for hashCode to dereference.
            if (obj == null) {
                throw new IllegalArgumentException("Argument \"app\" is marked as non-null but was passed a null value.");
            }
            // Throws ClassCastException if a value of another type was stored under "app".
            return new OnboardingAppCardFragmentArgs((JalreZoApp) obj);
        }
        throw new IllegalArgumentException("Required argument \"app\" is missing and does not have an android:defaultValue");
    }

    /** The arguments as the app card's destination reads them (the enum under "app"). */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Written under the same key that fromBundle reads, so a bundle from toBundle passes
        // fromBundle's presence and null checks.
        bundle.putSerializable("app", this.app);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingAppCardFragmentArgs)) {
            return false;
        }
        return this.app == ((OnboardingAppCardFragmentArgs) obj).app;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.app.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnboardingAppCardFragmentArgs(app=" + this.app + ")";
    }
}
