/*
 * Saves the state of a suspended PreferenceReader.emit call; invokeSuspend records the result,
 * marks label and hands this object back to emit with null as the value.
 */
package app.settings3;

public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final PreferenceReader reader;

   public EmitContinuation2(PreferenceReader reader, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.reader = reader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.reader.emit(null, this);
   }
}
