/*
 * Wraps a source flow and, on collect, wraps the caller's collector in a PreferenceReader whose
 * mode is chosen from kind, then collects the source through it. The result is Unit once
 * collection completes, or the suspend marker when it suspends.
 */
package app.settings3;

public final class MultiKindFlowMapper implements kotlinx.coroutines.flow.Flow {
   public final int kind;
   public final kotlinx.coroutines.flow.Flow source;

   public MultiKindFlowMapper(kotlinx.coroutines.flow.Flow source, int kind) {
      this.source = source;
      this.kind = kind;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      kotlinx.coroutines.flow.Flow source = this.source;
      // each kind selects a fixed reader mode
      int readerMode;
      // Modes do not follow kind in order: kinds 0 to 3 give 14 to 17, kind 4 gives 8, kinds 5 to
      // 7 give 18 to 20, and kind 8, negative kinds and anything above 8 all give 21.
      switch (this.kind) {
         case 0:
            readerMode = 14;
            break;
         case 1:
            readerMode = 15;
            break;
         case 2:
            readerMode = 16;
            break;
         case 3:
            readerMode = 17;
            break;
         case 4:
            readerMode = 8;
            break;
         case 5:
            readerMode = 18;
            break;
         case 6:
            readerMode = 19;
            break;
         case 7:
            readerMode = 20;
            break;
         default:
            readerMode = 21;
            break;
      }

      PreferenceReader reader = new PreferenceReader(collector, readerMode);
      Object outcome = source.collect(reader, completion);
      if (outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = kotlin.Unit.INSTANCE;
      }

      return outcome;
   }
}
