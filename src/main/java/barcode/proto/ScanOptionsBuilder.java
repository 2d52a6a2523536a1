/*
 * Builder for ScanOptions that takes child builders. Each setter calls zzm() and stores the
 * child's zzj() result through ScanOptions' static setters, which reject null and set bit 1 or 2.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanOptionsBuilder extends zzeb implements zzfn {
    public ScanOptionsBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void setDetectorParams(DetectorParamsBuilder value) {
        zzm();
        ScanOptions.setDetectorParams((ScanOptions) this.zza, (DetectorParams) value.zzj());
    }

    public final void setRegionOptions(RegionOptionsBuilder value) {
        zzm();
        ScanOptions.setRegionOptions((ScanOptions) this.zza, (RegionOptions) value.zzj());
    }
}
