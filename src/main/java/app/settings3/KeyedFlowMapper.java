/*
 * Wraps a source flow so that collecting it routes every value through a PreferenceKeyReader built
 * around the caller's collector, the stored key and a mode taken from kind. collect finishes with
 * Unit, or passes up the suspend marker when the source collection suspends.
 */
package app.settings3;

public final class KeyedFlowMapper implements kotlinx.coroutines.flow.Flow {
   public final int kind;
   public final String key;
   public final kotlinx.coroutines.flow.Flow source;

   public KeyedFlowMapper(kotlinx.coroutines.flow.Flow source, String key, int kind) {
      this.kind = kind;
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      kotlinx.coroutines.flow.Flow source = this.source;
      // kind 0 uses reader mode 0, every other kind mode 1
      PreferenceKeyReader reader;
      switch (this.kind) {
         case 0:
            reader = new PreferenceKeyReader(collector, this.key, 0);
            break;
         default:
            reader = new PreferenceKeyReader(collector, this.key, 1);
            break;
      }

      Object outcome = source.collect(reader, completion);
      // The suspend marker must pass through unchanged so the caller suspends; any finished result
      // is replaced by Unit.
      if (outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = kotlin.Unit.INSTANCE;
      }

      return outcome;
   }
}
