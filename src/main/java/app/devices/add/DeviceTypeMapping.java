package app.devices.add;

import com.jalrezo.masterapp.enums.DeviceType;

/**
 * Maps DeviceType ordinals to small case numbers for switch statements: TILT to 1, RAPTPILL to 2,
 * ISPINDEL to 3, and every other constant to 0.
 */
public abstract class DeviceTypeMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        // The array is sized to the number of enum constants at run time, so any ordinal indexes
        // it safely.
        int[] mapping = new int[DeviceType.values().length];
        // Each assignment sits in its own try. A constant missing at run time raises
        // NoSuchFieldError, which leaves only that entry at 0 and lets the others still be filled.
        try {
            mapping[DeviceType.TILT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.RAPTPILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.ISPINDEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = mapping;
    }
}
