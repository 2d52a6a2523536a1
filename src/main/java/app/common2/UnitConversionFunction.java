/*
 * A Function3 whose single int index, fixed at construction, picks one static UnitEnum method.
 * invoke casts value and precision to Double and params to ConversionParameters, passes them in
 * that order, and returns that method's result unchanged. Indexes 0 to 28 each select their own
 * method, and every other int falls through to UnitEnum.V. Instances hold no other state, so one
 * object can serve repeated calls.
 */
package app.common2;

import com.jalrezo.masterapp.enums.UnitEnum;
import conversion.ConversionParameters;
import kotlin.jvm.functions.Function3;

// Dispatches to one of UnitEnum's conversion functions, selected by index.
public final class UnitConversionFunction implements Function3 {
    /**
     * Final and set once; its range is not checked, so a value outside 0 to 28 is accepted and
     * reaches the default branch.
     */
    public final int index;

    /**
     * Accepts any int; the method is chosen on each invoke, not here.
     */
    public UnitConversionFunction(int i) {
        this.index = i;
    }

    /**
     * The casts are checked by the JVM: a value or precision that is not a Double, or params that
     * is not a ConversionParameters, throws ClassCastException before any UnitEnum method runs;
     * null passes each cast unchanged.
     */
    @Override
    public final Object invoke(Object value, Object precision, Object params) {
        // Each case maps one index to one method; for example, index 14 calls UnitEnum.g0 and
        // index 28 calls UnitEnum.Y.
        switch (index) {
            case 0:
                return UnitEnum.r((Double)value, (Double)precision, (ConversionParameters)params);
            case 1:
                return UnitEnum.A((Double)value, (Double)precision, (ConversionParameters)params);
            case 2:
                return UnitEnum.C((Double)value, (Double)precision, (ConversionParameters)params);
            case 3:
                return UnitEnum.q((Double)value, (Double)precision, (ConversionParameters)params);
            case 4:
                return UnitEnum.X((Double)value, (Double)precision, (ConversionParameters)params);
            case 5:
                return UnitEnum.H((Double)value, (Double)precision, (ConversionParameters)params);
            case 6:
                return UnitEnum.s((Double)value, (Double)precision, (ConversionParameters)params);
            case 7:
                return UnitEnum.l((Double)value, (Double)precision, (ConversionParameters)params);
            case 8:
                return UnitEnum.I((Double)value, (Double)precision, (ConversionParameters)params);
            case 9:
                return UnitEnum.Q((Double)value, (Double)precision, (ConversionParameters)params);
            case 10:
                return UnitEnum.g((Double)value, (Double)precision, (ConversionParameters)params);
            case 11:
                return UnitEnum.p((Double)value, (Double)precision, (ConversionParameters)params);
            case 12:
                return UnitEnum.O((Double)value, (Double)precision, (ConversionParameters)params);
            case 13:
                return UnitEnum.R((Double)value, (Double)precision, (ConversionParameters)params);
            case 14:
                return UnitEnum.g0((Double)value, (Double)precision, (ConversionParameters)params);
            case 15:
                return UnitEnum.f((Double)value, (Double)precision, (ConversionParameters)params);
            case 16:
                return UnitEnum.j((Double)value, (Double)precision, (ConversionParameters)params);
            case 17:
                return UnitEnum.i0((Double)value, (Double)precision, (ConversionParameters)params);
            case 18:
                return UnitEnum.U((Double)value, (Double)precision, (ConversionParameters)params);
            case 19:
                return UnitEnum.c((Double)value, (Double)precision, (ConversionParameters)params);
            case 20:
                return UnitEnum.S((Double)value, (Double)precision, (ConversionParameters)params);
            case 21:
                return UnitEnum.D((Double)value, (Double)precision, (ConversionParameters)params);
            case 22:
                return UnitEnum.x((Double)value, (Double)precision, (ConversionParameters)params);
            case 23:
                return UnitEnum.K((Double)value, (Double)precision, (ConversionParameters)params);
            case 24:
                return UnitEnum.W((Double)value, (Double)precision, (ConversionParameters)params);
            case 25:
                return UnitEnum.m0((Double)value, (Double)precision, (ConversionParameters)params);
            case 26:
                return UnitEnum.E((Double)value, (Double)precision, (ConversionParameters)params);
            case 27:
                return UnitEnum.i((Double)value, (Double)precision, (ConversionParameters)params);
            case 28:
                return UnitEnum.Y((Double)value, (Double)precision, (ConversionParameters)params);

            // Reached for any index outside 0 to 28, such as 29 or -1; both of these call
            // UnitEnum.V.
            default:
                return UnitEnum.V((Double)value, (Double)precision, (ConversionParameters)params);
        }
    }
}
