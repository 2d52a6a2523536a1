/*
 * Builds, at class load, an int array from DrareFenEnum ordinal to case number: oneMinute 1,
 * fiveMinutes 2, tenMinutes 3.
 */
package app.common2;

import com.jalrezo.masterapp.enums.DrareFenEnum;

// Ordinal-to-case lookup table for switches over DrareFenEnum.
public abstract class DrareFenMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DrareFenEnum;

    static {
        // Sized by values().length; a constant that is unlisted or throws NoSuchFieldError keeps
        // 0.
        int[] map = new int[DrareFenEnum.values().length];
        try {
            map[DrareFenEnum.oneMinute.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DrareFenEnum.fiveMinutes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DrareFenEnum.tenMinutes.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DrareFenEnum = map;
    }
}
