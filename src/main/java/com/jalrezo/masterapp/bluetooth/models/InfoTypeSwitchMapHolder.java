/*
 * Builds, once at class load, a table from InfoType ordinal to a case number 1 to 5 for switching
 * over InfoType.
 */
package com.jalrezo.masterapp.bluetooth.models;

public abstract class InfoTypeSwitchMapHolder {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$bluetooth$models$InfoType;

    static {
        // Sized by values().length, so every ordinal is in range; any constant not listed below
        // stays 0.
        int[] map = new int[InfoType.values().length];
        // Each NoSuchFieldError catch lets the table load even if a listed constant is absent at
        // run time, leaving its slot at 0.
        try {
            map[InfoType.hardwareRevision.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoType.firmwareRevision.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoType.softwareRevision.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoType.manufacturerName.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoType.modelNumber.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$bluetooth$models$InfoType = map;
    }
}
