/*
 * Builds, at class load, an int array from ColorUnit ordinal to case number: srm 1, ebc 2,
 * lovibond 3.
 */
package app.common2;

import com.jalrezo.masterapp.enums.ColorUnit;

// Ordinal-to-case lookup table for switches over ColorUnit.
public abstract class ColorUnitMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ColorUnit;

    static {
        // Sized to values().length and zero-filled; unlisted or unresolvable constants stay 0.
        int[] map = new int[ColorUnit.values().length];
        try {
            map[ColorUnit.srm.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorUnit.ebc.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ColorUnit.lovibond.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$ColorUnit = map;
    }
}
