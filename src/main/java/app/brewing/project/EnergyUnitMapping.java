/*
 * Builds an array, once at class load, that turns each EnergyUnit ordinal into a switch case
 * number: Kcal gives 1 and Kj gives 2.
 */
package app.brewing.project;

import com.jalrezo.masterapp.enums.EnergyUnit;

/** Switch mapping for {@link EnergyUnit} ordinals. */
public abstract class EnergyUnitMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit;

    static {
        // Sized by values(), so any unlisted constant keeps 0; each catch lets loading continue if
        // a listed constant is absent.
        int[] is = new int[EnergyUnit.values().length];
        try {
            is[EnergyUnit.Kcal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EnergyUnit.Kj.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit = is;
    }
}
