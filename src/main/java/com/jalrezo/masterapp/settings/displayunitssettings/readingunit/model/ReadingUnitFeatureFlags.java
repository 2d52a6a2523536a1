/*
 * Non-instantiable flag holder whose provide method always returns true.
 */
package com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model;

public final class ReadingUnitFeatureFlags {
    private ReadingUnitFeatureFlags() {
    }

    public static boolean provide() {
        return true;
    }
}
