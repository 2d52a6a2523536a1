/*
 * Ordinal-indexed table from the ten SmartRef zero-adjustment error constants to case numbers 1
 * through 10, built once when the class initialises. The array is sized from values(), so it
 * covers every constant present at runtime, and any constant not named here reads 0.
 */
package app.settings.error;

import com.jalrezo.masterapp.error.SmartRefErrorCodes;

public abstract class SmartRefZeroAdjustmentErrorMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ZeroAdjustment;

    static {
        // Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
        int[] map = new int[SmartRefErrorCodes.ZeroAdjustment.values().length];
        // The numbers follow this listing order, not the enum's declared order, so
        // measuredTemperatureNotValid gets 1 whatever its ordinal is.
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.characteristicNotFound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.noMeasurementsReceived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.flashNotWritable.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.warningDuringAdjustment.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.timedOut.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        // cleanPrismWarningDuringAdjustment takes the highest number, 10; each of the ten listed
        // constants gets a distinct number.
        try {
            map[SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all ten assignments, under class-initialisation rules,
        // so readers never see a partly filled table.
        $SwitchMap$com$jalrezo$masterapp$error$SmartRefErrorCodes$ZeroAdjustment = map;
    }
}
