/*
 * Lookup table from the four ED2 zero-adjustment error constants to case numbers 1 to 4, built
 * once when the class initialises. It is indexed by each constant's ordinal, so a constant's
 * number is found with a single array read.
 */
package app.settings.error;

import com.jalrezo.masterapp.error.ED2ErrorCodes;

public abstract class Ed2ZeroAdjustmentErrorMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ZeroAdjustment;

    static {
        // Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
        int[] map = new int[ED2ErrorCodes.ZeroAdjustment.values().length];
        try {
            map[ED2ErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ED2ErrorCodes.ZeroAdjustment.timedOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ED2ErrorCodes.ZeroAdjustment.wrongFormatAdjustmentResponse.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ED2ErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Ordinal slots not assigned above stay 0, a value that none of the listed constants
        // receives.
        $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ZeroAdjustment = map;
    }
}
