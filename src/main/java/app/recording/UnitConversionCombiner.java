/*
 * Three-argument function whose kind, fixed at construction, picks one behaviour per instance.
 * Kind 0 reports whether a ProjectWithData and two lists are all present. Every other kind passes
 * two Doubles and a ConversionParameters to one static UnitEnum method and returns that result
 * unchanged. DerivedValueUpdater calls it with its three current inputs.
 */
package app.recording;

import Ub.Function3;

import app.brewing.project.ProjectWithData;

import com.jalrezo.masterapp.enums.UnitEnum;

import conversion.ConversionParameters;

import java.util.List;

public final class UnitConversionCombiner implements Function3 {
    // Selects the check or unit conversion to apply.
    public final int kind;

    /**
     * The kind is final, so one instance always performs the same operation, and a different check
     * or conversion needs a new instance.
     */
    public UnitConversionCombiner(int kind) {
        this.kind = kind;
    }

    @Override // Ub.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ProjectWithData projectWithData = (ProjectWithData) obj;
                List list = (List) obj2;
                List list2 = (List) obj3;
                boolean z = true;
                // Kind 0 returns false if any one input is null. For example, a loaded project
                // with a null second list gives false. Empty lists still count as present, so true
                // needs only three non-null values.
                if (projectWithData == null || list == null || list2 == null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            // Kinds 1 to 28 cast the first two arguments to Double and the third to
            // ConversionParameters. A value of the wrong type throws ClassCastException, while
            // nulls pass the casts and reach UnitEnum as they are.
            case 1:
                return UnitEnum.t((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 2:
                return UnitEnum.h((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 3:
                return UnitEnum.P((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 4:
                return UnitEnum.B((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 5:
                return UnitEnum.h0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 6:
                return UnitEnum.G((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 7:
                return UnitEnum.k0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 8:
                return UnitEnum.M((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 9:
                return UnitEnum.e((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 10:
                return UnitEnum.m((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 11:
                return UnitEnum.u((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 12:
                return UnitEnum.d((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 13:
                return UnitEnum.f0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 14:
                return UnitEnum.w((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 15:
                return UnitEnum.L((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 16:
                return UnitEnum.l0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 17:
                return UnitEnum.n0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 18:
                return UnitEnum.o((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 19:
                return UnitEnum.y((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 20:
                return UnitEnum.v((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 21:
                return UnitEnum.j0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 22:
                return UnitEnum.z((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 23:
                return UnitEnum.Z((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 24:
                return UnitEnum.J((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 25:
                return UnitEnum.b0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 26:
                return UnitEnum.T((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 27:
                return UnitEnum.n((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            case 28:
                return UnitEnum.e0((Double) obj, (Double) obj2, (ConversionParameters) obj3);
            // No range check is done, so any kind above 28 or below 0, such as 29 or -1, reaches
            // UnitEnum.b.
            default:
                return UnitEnum.b((Double) obj, (Double) obj2, (ConversionParameters) obj3);
        }
    }
}
