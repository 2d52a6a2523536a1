/*
 * Passes value, precision and params, cast to Double, Double and ConversionParameters, to one
 * static UnitEnum method chosen by the index given at construction. Indexes 0 to 5 call a0, N, F,
 * k, c0 and a in turn, and every other int calls d0.
 */
package app.common2;

import com.jalrezo.masterapp.enums.UnitEnum;
import conversion.ConversionParameters;
import kotlin.jvm.functions.Function3;

// Dispatches to one of UnitEnum's conversion functions, selected by index.
public final class UnitConversionFunctionAlt implements Function3 {
    /**
     * Set once and never range-checked.
     */
    public final int index;

    public UnitConversionFunctionAlt(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object value, Object precision, Object params) {
        switch (index) {
            case 0:
                return UnitEnum.a0((Double)value, (Double)precision, (ConversionParameters)params);
            case 1:
                return UnitEnum.N((Double)value, (Double)precision, (ConversionParameters)params);
            case 2:
                return UnitEnum.F((Double)value, (Double)precision, (ConversionParameters)params);
            case 3:
                return UnitEnum.k((Double)value, (Double)precision, (ConversionParameters)params);
            case 4:
                return UnitEnum.c0((Double)value, (Double)precision, (ConversionParameters)params);
            case 5:
                return UnitEnum.a((Double)value, (Double)precision, (ConversionParameters)params);
            // Covers any index outside 0 to 5, for example 6 or -1.
            default:
                return UnitEnum.d0((Double)value, (Double)precision, (ConversionParameters)params);
        }
    }
}
