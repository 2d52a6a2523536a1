/*
 * Builder whose two setters each call zzm() first and then forward to DetectorParams' static
 * setters with the instance held in zza.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class DetectorParamsBuilder extends zzeb implements zzfn {
    public DetectorParamsBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void setCurveList(CurveListBuilder value) {
        zzm();
        // Takes a CurveListBuilder, not a CurveList; its zzj() result is what gets stored.
        DetectorParams.setCurveList((DetectorParams) this.zza, (CurveList) value.zzj());
    }

    public final void setOrigin(zzdf value) {
        zzm();
        DetectorParams.setOrigin((DetectorParams) this.zza, value);
    }
}
