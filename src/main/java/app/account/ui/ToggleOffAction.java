/*
 * Writes false into the stored MutableState, then calls the Function0 stored as state, so the
 * callback always runs after the flag has been cleared. classId 0, and every value outside 1 to 3,
 * call setValue directly; classIds 1 to 3 go through LoginOptions.setFlag instead.
 */
package app.account.ui;

import androidx.compose.runtime.MutableState;

import app.account.ui2.LoginOptions;

import base.Unit;
import functions.Function0;

public final class ToggleOffAction implements Function0 {
   public final int classId;
   public final MutableState onConfirm;
   public final Function0 state;

   /**
    * The two-argument constructor fixes classId at 4, which falls to the default branch and writes
    * Boolean.FALSE through setValue.
    */
   public ToggleOffAction(Function0 state, MutableState onConfirm) {
      this.classId = 4;
      this.onConfirm = onConfirm;
      this.state = state;
   }

   /**
    * Parameter order here is callback, state, then selector.
    */
   public ToggleOffAction(Function0 state, MutableState onConfirm, int classId) {
      this.classId = classId;
      this.state = state;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            this.onConfirm.setValue(Boolean.FALSE);
            this.state.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            LoginOptions.setFlag(this.onConfirm, false);
            this.state.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            LoginOptions.setFlag(this.onConfirm, false);
            this.state.invoke();
            return Unit.INSTANCE;
         }
         case 3: {
            LoginOptions.setFlag(this.onConfirm, false);
            this.state.invoke();
            return Unit.INSTANCE;
         }
         default: {
            Boolean hidden = Boolean.FALSE;
            this.onConfirm.setValue(hidden);
            this.state.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
