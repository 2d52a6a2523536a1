/*
 * Builder for RegionOptions whose two setters call zzm() and then forward the corner to the static
 * setter. That setter rejects null and records bit 8 for right-bottom or bit 2 for left-top.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RegionOptionsBuilder extends zzeb implements zzfn {
    public RegionOptionsBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }

    public final void setRightBottom(zzdf value) {
        zzm();
        RegionOptions.setRightBottom((RegionOptions) this.zza, value);
    }

    public final void setLeftTop(zzdf value) {
        zzm();
        RegionOptions.setLeftTop((RegionOptions) this.zza, value);
    }
}
