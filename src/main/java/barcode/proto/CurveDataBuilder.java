/*
 * Mutable front end for CurveData. Each method first calls zzm(), then passes the instance held in
 * zza, cast to CurveData, to the matching static setter. Width, height and both float lists are
 * therefore written through CurveData's own rules.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class CurveDataBuilder extends zzeb implements zzfn {
    public CurveDataBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void addXValues(float value) {
        zzm();
        CurveData.addXValues((CurveData) this.zza, value);
    }

    public final void addYValues(float value) {
        zzm();
        CurveData.addYValues((CurveData) this.zza, value);
    }

    public final void setWidth(int value) {
        zzm();
        CurveData.setWidth((CurveData) this.zza, value);
    }

    public final void setHeight(int value) {
        zzm();
        CurveData.setHeight((CurveData) this.zza, value);
    }
}
