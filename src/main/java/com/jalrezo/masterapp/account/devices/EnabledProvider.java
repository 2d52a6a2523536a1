/*
 * Static helper that cannot be instantiated; provide returns true on every call.
 */
package com.jalrezo.masterapp.account.devices;

public final class EnabledProvider {
    private EnabledProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
