/*
 * Holds a static class-key name string and a static field typed as DevicesViewModel.
 */
package com.jalrezo.masterapp.account.devices;

public final class DevicesKeyHolder {
    static DevicesViewModel keepFieldType;
    public static String lazyClassKeyName = "com.jalrezo.masterapp.account.devices.x";
}
