/*
 * Groups DetectorParams, RegionOptions and PairOfLists in one message. ScanOptionsBuilder fills
 * the first two through the static setters here, each of which null-checks, stores the message and
 * records a presence bit. pairs_ has no setter in this class.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanOptions extends zzeh implements zzfn {
    private static final ScanOptions DEFAULT_INSTANCE;
    private int bitField;
    private DetectorParams detectorParams_;
    private RegionOptions regionOptions_;
    private PairOfLists pairs_;

    static {
        ScanOptions scanOptions = new ScanOptions();
        DEFAULT_INSTANCE = scanOptions;
        zzeh.zzV(ScanOptions.class, scanOptions);
    }

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.zzG();
    }

    /**
     * The null check runs first, so a null argument changes neither the field nor bit 1.
     */
    public static void setDetectorParams(ScanOptions instance, DetectorParams value) {
        value.getClass();
        instance.detectorParams_ = value;
        instance.bitField |= 1;
    }

    /**
     * Region options own bit 2; with both setters called, bitField is 3.
     */
    public static void setRegionOptions(ScanOptions instance, RegionOptions value) {
        value.getClass();
        instance.regionOptions_ = value;
        instance.bitField |= 2;
    }

    // Protobuf-lite runtime hook, dispatched on the operation number.
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i != 3) {
            return i != 4 ? i != 5 ? null : DEFAULT_INSTANCE : new ScanOptionsBuilder(DEFAULT_INSTANCE);
        }
        return new ScanOptions();
    }
}
