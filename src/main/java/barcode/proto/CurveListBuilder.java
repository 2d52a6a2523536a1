/*
 * Appends curves: addCurves calls zzm(), turns the given CurveDataBuilder into a CurveData via
 * zzj(), and adds it to the held CurveList.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class CurveListBuilder extends zzeb implements zzfn {
    public CurveListBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void addCurves(CurveDataBuilder value) {
        zzm();
        CurveList.addCurves((CurveList) this.zza, (CurveData) value.zzj());
    }
}
