/*
 * Fills, once at class load, a table indexed by ColorUnit ordinal that gives srm case 1, ebc case
 * 2 and lovibond case 3.
 */
package app.common2;

import com.jalrezo.masterapp.enums.ColorUnit;

// Ordinal-to-case lookup table for switches over ColorUnit.
public abstract class ColorUnitMapAlt {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ColorUnit;

    static {
        // Any constant not written below, or one that throws NoSuchFieldError, keeps the default
        // 0.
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
