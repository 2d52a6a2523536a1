/*
 * Holds a repeated list of CurveData messages. CurveListBuilder appends to it through addCurves,
 * and zzg names CurveData.class in the array it passes to zzS.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class CurveList extends zzeh implements zzfn {
    private static final CurveList DEFAULT_INSTANCE;
    private zzeo curves_ = zzeh.zzP();

    static {
        CurveList curveList = new CurveList();
        DEFAULT_INSTANCE = curveList;
        zzeh.zzV(CurveList.class, curveList);
    }

    public static CurveListBuilder newBuilder() {
        return (CurveListBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void addCurves(CurveList instance, CurveData value) {
        // Rejects null with NullPointerException before the list is touched, so a failed call
        // leaves curves_ unchanged.
        value.getClass();
        zzeo curves = instance.curves_;
        // When zzc() reports false, the list is first replaced with the zzQ result, and the add
        // goes to that replacement.
        if (!curves.zzc()) {
            instance.curves_ = zzeh.zzQ(curves);
        }
        instance.curves_.add(value);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", CurveData.class});
        }
        if (i == 3) {
            return new CurveList();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        return new CurveListBuilder(DEFAULT_INSTANCE);
    }
}
