/*
 * Holds two float lists plus four int fields, of which only width and height have setters here.
 * Callers get a CurveDataBuilder through newBuilder, and its methods forward to the static setters
 * below. Each scalar setter records presence in bitField. Each list append first swaps in the zzN
 * result when zzc() reports false.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class CurveData extends zzeh implements zzfn {
    private static final CurveData DEFAULT_INSTANCE;
    private int bitField;
    private int colCount_;
    private int height_;
    private int rowCount_;
    private int width_;
    private zzem xValues_ = zzeh.zzM();
    private zzem yValues_ = zzeh.zzM();

    static {
        CurveData curveData = new CurveData();
        DEFAULT_INSTANCE = curveData;
        zzeh.zzV(CurveData.class, curveData);
    }

    public static CurveDataBuilder newBuilder() {
        return (CurveDataBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setHeight(CurveData instance, int value) {
        // Height owns bit 2 and width bit 1, so setting both yields bitField 3 in either order. A
        // zero value still sets its bit.
        instance.bitField |= 2;
        instance.height_ = value;
    }

    public static void addXValues(CurveData instance, float value) {
        zzem values = instance.xValues_;
        // The append goes only to the list held after this check, so a list for which zzc() is
        // false is never appended to directly.
        if (!values.zzc()) {
            instance.xValues_ = zzeh.zzN(values);
        }
        instance.xValues_.zzh(value);
    }

    public static void addYValues(CurveData instance, float value) {
        zzem values = instance.yValues_;
        if (!values.zzc()) {
            instance.yValues_ = zzeh.zzN(values);
        }
        instance.yValues_.zzh(value);
    }

    public static void setWidth(CurveData instance, int value) {
        instance.bitField |= 1;
        instance.width_ = value;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        // Example: op 4 gives i 3 and a new empty CurveData, op 5 a builder, op 6 the default
        // instance. Op 2 and anything above 6 return null.
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (i == 3) {
            return new CurveData();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        return new CurveDataBuilder(DEFAULT_INSTANCE);
    }
}
