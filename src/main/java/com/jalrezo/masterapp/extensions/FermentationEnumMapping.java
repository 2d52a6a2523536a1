/*
 * Fills a static table, indexed by FermentationEnum ordinal, with case numbers 1 to 6 in listing
 * order, from HubertHanghofer to HallEquation. A slot left at 0 marks a constant that is not
 * listed, or one absent at run time whose NoSuchFieldError is swallowed so the other entries still
 * load.
 */
package com.jalrezo.masterapp.extensions;

import com.jalrezo.methods_library.fermentation.FermentationEnum;

public abstract class FermentationEnumMapping {
    public static final int[] $SwitchMap$com$jalrezo$methods_library$fermentation$FermentationEnum;

    static {
        int[] iArr = new int[FermentationEnum.values().length];
        try {
            iArr[FermentationEnum.HubertHanghofer.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FermentationEnum.BeerStandard.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[FermentationEnum.BeerAlternative.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[FermentationEnum.WineStandard.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[FermentationEnum.CjjBerry.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[FermentationEnum.HallEquation.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        // Assigned only after all six stores, so readers see the finished table once class
        // initialization completes.
        $SwitchMap$com$jalrezo$methods_library$fermentation$FermentationEnum = iArr;
    }
}
