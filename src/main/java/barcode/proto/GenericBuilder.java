/*
 * Builder that only passes a default instance to zzeb; EmptyMessage, PairOfLists and ResultMessage
 * all return it from zzg.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class GenericBuilder extends zzeb implements zzfn {
    public GenericBuilder(zzeh defaultInstance) {
        super(defaultInstance);
    }
}
