/*
 * Builds a lookup from ZalvezaCorrection ordinals to case numbers 1 to 4 for switching over that
 * enum; any constant not listed maps to 0.
 */
package app.formulas;

import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection;

public abstract class ZalvezaCorrectionMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal is a valid index; each try lets the table
        // still build if a named constant is absent at run time.
        int[] mapping = new int[ZalvezaCorrection.values().length];
        try {
            mapping[ZalvezaCorrection.BeerStandard.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ZalvezaCorrection.SeanTerrill.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ZalvezaCorrection.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ZalvezaCorrection.WineStandard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
