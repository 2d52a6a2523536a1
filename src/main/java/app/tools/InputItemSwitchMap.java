/*
 * Builds an int table once, at class load. It is indexed by the ordinal of each
 * ToolTemperatureCalculatorInputItem and holds 1, 2 and 3 for celsius, fahrenheit and kelvin.
 */
package app.tools;

import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorInputItem;

public abstract class InputItemSwitchMap {
    // Switch index for each temperature input unit
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$temperature_calculator$ToolTemperatureCalculatorInputItem;

    static {
        // The table is sized by the current number of constants, and any entry not set below stays
        // 0.
        int[] indices = new int[ToolTemperatureCalculatorInputItem.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed, so its slot stays 0 and
        // the other entries are still filled.
        try {
            indices[ToolTemperatureCalculatorInputItem.celsius.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ToolTemperatureCalculatorInputItem.fahrenheit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[ToolTemperatureCalculatorInputItem.kelvin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$temperature_calculator$ToolTemperatureCalculatorInputItem = indices;
    }
}
