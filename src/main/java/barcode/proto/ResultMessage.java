/*
 * Carries a single Object payload_ field plus bitField, with EmptyMessage, EmptyBarcodeOptions and
 * BarcodeOptions classes named in its zzS array. No setter exists here, and zzg returns
 * GenericBuilder as its builder.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ResultMessage extends zzeh implements zzfn {
    private static final ResultMessage DEFAULT_INSTANCE;
    private int bitField = 0;
    /**
     * Typed as Object and not assigned by any method of this class; it starts null.
     */
    private Object payload_;

    static {
        ResultMessage resultMessage = new ResultMessage();
        DEFAULT_INSTANCE = resultMessage;
        zzeh.zzV(ResultMessage.class, resultMessage);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", EmptyMessage.class, EmptyBarcodeOptions.class, BarcodeOptions.class});
        }
        if (i == 3) {
            return new ResultMessage();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        return new GenericBuilder(DEFAULT_INSTANCE);
    }
}
