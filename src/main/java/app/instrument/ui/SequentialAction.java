/*
 * Runs onOk and then further, in that order, and returns Unit. Both branches of the variant switch
 * do the same thing, so the variant has no effect.
 */
package app.instrument.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
   private final int $tmp2_rcvr;
   private final Function0 $onOk;
   private final Function0 $further;

   public SequentialAction(Function0 onOk, Function0 further, int variant) {
      this.$tmp2_rcvr = variant;
      this.$onOk = onOk;
      this.$further = further;
   }

   @Override
   public final Object invoke() {
      switch (this.$tmp2_rcvr) {
         case 0: {
            // If onOk throws, further is not run and the exception propagates to the caller.
            this.$onOk.invoke();
            this.$further.invoke();
            return Unit.INSTANCE;
         }
         default: {
            this.$onOk.invoke();
            this.$further.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
