/*
 * Lookup tables from enum ordinal to a small case number, used when switching on EnergyUnit and
 * ABVCalculationMethod. Slots for constants not listed stay 0, which matches no case.
 */
package app.dorrorix;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import com.jalrezo.masterapp.enums.EnergyUnit;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod;

    static {
        int[] energyUnits = new int[EnergyUnit.values().length];
        try {
            energyUnits[EnergyUnit.Kj.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            energyUnits[EnergyUnit.Kcal.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$EnergyUnit = energyUnits;
        // beer maps to 1, strongBeer to 2 and wineMustWeight to 3; any other method reads 0.
        int[] abvMethods = new int[ABVCalculationMethod.values().length];
        try {
            abvMethods[ABVCalculationMethod.beer.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            abvMethods[ABVCalculationMethod.strongBeer.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            abvMethods[ABVCalculationMethod.wineMustWeight.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$ABVCalculationMethod = abvMethods;
    }
}
