/*
 * Builds a table indexed by ToolAlreNoInputItem ordinal that numbers six input items 1 to 6, so an
 * item can be switched on through a plain int.
 */
package alreno;

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoInputItem;

public abstract class InputItemOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$residual_sugar$ToolAlreNoInputItem;

    static {
        // The array is sized by the number of constants, so every ordinal is a valid index, and
        // any constant not assigned below keeps 0.
        int[] iArr = new int[ToolAlreNoInputItem.values().length];
        // Each assignment is guarded on its own: a constant absent at run time throws
        // NoSuchFieldError, which is swallowed, so its slot stays 0 and the rest are still filled.
        try {
            iArr[ToolAlreNoInputItem.originalMustWeightDensity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoInputItem.originalMustWeightTemperature.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoInputItem.currentMustWeightDensity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoInputItem.currentMustWeightTemperature.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoInputItem.currentMustWeightCorrectionFactor.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoInputItem.currentMustWeightTotalAcid.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$residual_sugar$ToolAlreNoInputItem = iArr;
    }
}
