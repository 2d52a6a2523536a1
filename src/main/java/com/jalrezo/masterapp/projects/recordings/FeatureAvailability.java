/*
 * Holds one static check, provide, which returns true in every case; the private constructor
 * blocks instances.
 */
package com.jalrezo.masterapp.projects.recordings;

public final class FeatureAvailability {
    private FeatureAvailability() {
    }

    public static boolean provide() {
        return true;
    }
}
