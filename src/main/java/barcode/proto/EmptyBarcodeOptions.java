/*
 * Defines a message type with no fields, handled through the base class zzeh: zzg answers numbered
 * operation requests, and the static block creates the single default instance and registers it
 * through zzV.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class EmptyBarcodeOptions extends zzeh implements zzfn {
   private static final EmptyBarcodeOptions DEFAULT_INSTANCE;

   @Override
   public final Object zzg(int what, Object a, Object b) {
      Object[] objects;
      switch (what - 1) {
         case 0:
            return (byte) 1;
         case 2:
            // With no fields, a null object array is passed where a type with fields passes its
            // entries.
            objects = null;
            return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new EmptyBarcodeOptions();
         case 4:
            return new ChooseRecordingViewModel(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      EmptyBarcodeOptions instance = new EmptyBarcodeOptions();
      DEFAULT_INSTANCE = instance;
      zzeh.zzV(EmptyBarcodeOptions.class, instance);
   }
}
