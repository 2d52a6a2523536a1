package app.settings3;

/**
 * Flow that forwards source values through a PreferenceKeyReader bound to one key.
 */
public final class KeyedFlowMapper implements pd.i_2 {
   public final int kind;
   public final String key;
   public final pd.i_2 source;

   public KeyedFlowMapper(pd.i_2 source, String key, int kind) {
      this.kind = kind;
      this.source = source;
      this.key = key;
   }

   @Override
   public final Object collect(pd.j_2 collector, Kb.c_2 completion) {
      pd.i_2 source = this.source;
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

      // A suspended collect is passed through unchanged; any other outcome becomes the unit
      // result.
      Object outcome = source.collect(reader, completion);
      if (outcome != Lb.a_2.COROUTINE_SUSPENDED) {
         outcome = Hb.B_2.a;
      }

      return outcome;
   }
}
