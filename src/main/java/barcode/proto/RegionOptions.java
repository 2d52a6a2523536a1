/*
 * Holds region settings: two zzdf corners, four float weights, an int mode and two strings. The
 * constructor fills in non-zero defaults. The static block builds DEFAULT_INSTANCE with that same
 * constructor, so the default instance carries them too. RegionOptionsBuilder changes only the two
 * corners.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class RegionOptions extends zzeh implements zzfn {
    private static final RegionOptions DEFAULT_INSTANCE;
    /**
     * Presence bits: leftTop sets 2 and rightBottom sets 8, so setting both gives 10.
     */
    private int bitField;
    private int mode_;
    private String label_ = "";
    private zzdf leftTop_;
    private zzdf rightBottom_;
    private float weightA_;
    private float weightB_;
    private float weightC_;
    private float weightD_;
    private String tag_;

    static {
        RegionOptions regionOptions = new RegionOptions();
        DEFAULT_INSTANCE = regionOptions;
        zzeh.zzV(RegionOptions.class, regionOptions);
    }

    /**
     * Starts with both corners at zzdf.zzb, weights 0.25, 0.25, 0.5 and 0.85, mode 1, and an empty
     * label and tag. label_ is already empty from its field initializer, which runs before this
     * body.
     */
    public RegionOptions() {
        zzdf empty = zzdf.zzb;
        this.leftTop_ = empty;
        this.tag_ = "";
        this.rightBottom_ = empty;
        this.weightA_ = 0.25f;
        this.weightB_ = 0.25f;
        this.weightC_ = 0.5f;
        this.weightD_ = 0.85f;
        this.mode_ = 1;
    }

    public static RegionOptionsBuilder newBuilder() {
        return (RegionOptionsBuilder) DEFAULT_INSTANCE.zzG();
    }

    public static void setLeftTop(RegionOptions instance, zzdf value) {
        // A null corner throws NullPointerException before bitField is touched.
        value.getClass();
        instance.bitField |= 2;
        instance.leftTop_ = value;
    }

    public static void setRightBottom(RegionOptions instance, zzdf value) {
        value.getClass();
        instance.bitField |= 8;
        instance.rightBottom_ = value;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final Object zzg(int op, Object input, Object extra) {
        int i = op - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
        }
        if (i == 3) {
            return new RegionOptions();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        return new RegionOptionsBuilder(DEFAULT_INSTANCE);
    }
}
