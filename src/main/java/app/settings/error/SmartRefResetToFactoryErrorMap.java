/*
 * Table from SmartRef reset-to-factory error constants to case numbers, indexed by ordinal. failed
 * maps to 1, timedOut maps to 2, and every other slot stays 0.
 */
package app.settings.error;

import com.jalrezo.masterapp.error.SmartRefErrorCodes;

public abstract class SmartRefResetToFactoryErrorMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ResetToFactory;

    static {
        // Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
        int[] map = new int[SmartRefErrorCodes.ResetToFactory.values().length];
        try {
            map[SmartRefErrorCodes.ResetToFactory.failed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // timedOut has its own try, so failed keeps its mapping even if timedOut is absent.
        try {
            map[SmartRefErrorCodes.ResetToFactory.timedOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ResetToFactory = map;
    }
}
