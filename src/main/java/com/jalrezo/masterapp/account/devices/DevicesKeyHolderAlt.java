/*
 * Has the same two static members as DevicesKeyHolder, with an identical key string.
 */
package com.jalrezo.masterapp.account.devices;

public final class DevicesKeyHolderAlt {
    static DevicesViewModel keepFieldType;
    public static String lazyClassKeyName = "com.jalrezo.masterapp.account.devices.x";
}
