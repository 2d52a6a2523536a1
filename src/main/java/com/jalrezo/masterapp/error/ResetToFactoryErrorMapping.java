/*
 * Static table from ED1ErrorCodes.ResetToFactory ordinals to case 1 for failed and case 2 for
 * timedOut. Any other constant stays 0, as does a listed one that is missing at run time (caught
 * as NoSuchFieldError).
 */
package com.jalrezo.masterapp.error;

public abstract class ResetToFactoryErrorMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$ED1ErrorCodes$ResetToFactory;

    static {
        int[] iArr = new int[ED1ErrorCodes.ResetToFactory.values().length];
        try {
            iArr[ED1ErrorCodes.ResetToFactory.failed.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ED1ErrorCodes.ResetToFactory.timedOut.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$jalrezo$masterapp$error$ED1ErrorCodes$ResetToFactory = iArr;
    }
}
