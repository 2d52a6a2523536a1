/*
 * Builds a static table that maps RecordingLabel.DefaultType ordinals to case numbers 1 to 7, in
 * the order the constants are listed here. Constants that are not listed keep 0. Each store sits
 * in its own try: a constant missing from the enum at run time throws NoSuchFieldError, which
 * leaves only its own slot at 0 while the rest still fill in.
 */
package com.jalrezo.masterapp.data.model.local;

public abstract class DefaultTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RecordingLabel.DefaultType.values().length];
        try {
            // If general had ordinal 0, this would set iArr[0] = 1. The case number comes from the
            // listing order, not from the ordinal.
            iArr[RecordingLabel.DefaultType.general.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RecordingLabel.DefaultType.wineHarvestBrix.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RecordingLabel.DefaultType.originalGravity.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RecordingLabel.DefaultType.finalGravity.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[RecordingLabel.DefaultType.proofForeshots.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[RecordingLabel.DefaultType.proofHearts.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[RecordingLabel.DefaultType.proofTails.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
