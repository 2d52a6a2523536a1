/*
 * Builds, at class load, an int array from TemperatureUnit ordinal to case number: celsius 1,
 * fahrenheit 2.
 */
package app.common2;

import com.jalrezo.masterapp.enums.TemperatureUnit;

// Ordinal-to-case lookup table for switches over TemperatureUnit.
public abstract class TemperatureUnitMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$TemperatureUnit;

    static {
        // Any other constant, or one that cannot be resolved, keeps the zero default.
        int[] map = new int[TemperatureUnit.values().length];
        try {
            map[TemperatureUnit.celsius.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TemperatureUnit.fahrenheit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$TemperatureUnit = map;
    }
}
