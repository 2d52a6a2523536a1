/*
 * Builds, at class load, an int array from TiltColor ordinal to case number, numbered 1 to 8 in
 * the order red, green, black, purple, orange, blue, yellow, pink.
 */
package app.common2;

import com.jalrezo.masterapp.enums.TiltColor;

// Ordinal-to-case lookup table for switches over TiltColor.
public abstract class TiltColorMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$TiltColor;

    static {
        // Indexed by ordinal and sized by values().length, so a lookup stays in range for every
        // constant present at run time; unset slots read 0.
        int[] map = new int[TiltColor.values().length];
        try {
            map[TiltColor.red.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.green.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.black.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.purple.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.orange.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.blue.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.yellow.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TiltColor.pink.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Stored after all eight entries have been attempted; a swallowed NoSuchFieldError leaves
        // only its own slot at 0.
        $SwitchMap$com$jalrezo$masterapp$enums$TiltColor = map;
    }
}
