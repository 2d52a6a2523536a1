/*
 * Static table from ZalvezaCorrection ordinals to case numbers 1 to 4 in listing order, filled
 * once during class initialization. A constant absent at run time raises NoSuchFieldError, which
 * is swallowed so its slot stays 0 and the others still load.
 */
package com.jalrezo.masterapp.extensions;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

/**
 * Maps ZalvezaCorrection to cases 1 to 4; None is case 3, not 0, so 0 still means an
 * unlisted constant.
 */
public abstract class ZalvezaCorrectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so every ordinal indexes in range.
        int[] iArr = new int[ZalvezaCorrection.values().length];
        try {
            iArr[ZalvezaCorrection.BeerStandard.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ZalvezaCorrection.SeanTerrill.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ZalvezaCorrection.None.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ZalvezaCorrection.WineStandard.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
