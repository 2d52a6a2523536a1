/*
 * Defines a message type with five fields and their starting values, all handled through the base
 * class zzeh. zzg answers numbered operation requests. The static block builds one shared default
 * instance and registers it with zzV when the class is initialised, so it exists before any zzg
 * call can return it.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class BarcodeOptions extends zzeh implements zzfn {
   private static final BarcodeOptions DEFAULT_INSTANCE;
   private zzdf unknownFields = zzdf.zzb;
   private int mode = 1;
   private int flags;
   private boolean enabled = true;
   private zzhk detectorSettings;
   private float threshold = 0.75F;

   @Override
   public final Object zzg(int what, Object a, Object b) {
      Object[] objects;
      // The request code is shifted down by one, so code 1 reaches case 0; any other code,
      // including 2, returns null.
      switch (what - 1) {
         case 0:
            return (byte) 1;
         case 2:
            objects = new Object[]{"", "", "", "", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new BarcodeOptions();
         case 4:
            return new ChooseRecordingViewModel(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      BarcodeOptions instance = new BarcodeOptions();
      DEFAULT_INSTANCE = instance;
      zzeh.zzV(BarcodeOptions.class, instance);
   }
}
