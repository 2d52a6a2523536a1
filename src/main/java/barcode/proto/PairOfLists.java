/*
 * Holds two repeated lists, each starting from zzP(), with no setter here. zzg passes
 * ResultMessage.class twice in its zzS array, once per list. It hands out a GenericBuilder rather
 * than a dedicated builder.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class PairOfLists extends zzeh implements zzfn {
    private static final PairOfLists DEFAULT_INSTANCE;
    private zzeo leftItems_ = zzeh.zzP();
    private zzeo rightItems_ = zzeh.zzP();

    static {
        PairOfLists pairOfLists = new PairOfLists();
        DEFAULT_INSTANCE = pairOfLists;
        zzeh.zzV(PairOfLists.class, pairOfLists);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", ResultMessage.class, "", ResultMessage.class});
        }
        if (i == 3) {
            return new PairOfLists();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        // GenericBuilder declares no list methods, so neither list can be filled through a builder
        // method of its own.
        return new GenericBuilder(DEFAULT_INSTANCE);
    }
}
