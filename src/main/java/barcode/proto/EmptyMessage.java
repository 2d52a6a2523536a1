/*
 * Message with no fields, registered with zzV at class load, that uses GenericBuilder as its
 * builder.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class EmptyMessage extends zzeh implements zzfn {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        zzeh.zzV(EmptyMessage.class, emptyMessage);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i != 2) {
            // Nested choice: i 3 yields a new EmptyMessage, i 4 a GenericBuilder, i 5 the default
            // instance, and other values null.
            return i != 3 ? i != 4 ? i != 5 ? null : DEFAULT_INSTANCE : new GenericBuilder(DEFAULT_INSTANCE) : new EmptyMessage();
        }
        return zzeh.zzS(DEFAULT_INSTANCE, "", null);
    }
}
