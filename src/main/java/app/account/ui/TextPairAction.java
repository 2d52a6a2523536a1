/*
 * Builds a Pair from the current String values of two MutableStates, onSave first and nameState
 * second, and passes it to the Function1 stored as emailState. Both switch branches do exactly the
 * same thing, so classId does not change the result.
 */
package app.account.ui;

import androidx.compose.runtime.MutableState;

import base.Pair;
import base.Unit;
import functions.Function0;
import functions.Function1;

public final class TextPairAction implements Function0 {
   public final int classId;
   public final MutableState nameState;
   public final MutableState onSave;
   public final Function1 emailState;

   public TextPairAction(Function1 emailState, MutableState onSave, MutableState nameState, int classId) {
      this.classId = classId;
      this.emailState = emailState;
      this.onSave = onSave;
      this.nameState = nameState;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0: {
            // A non-String state value fails this cast with ClassCastException, while null passes
            // and ends up in the Pair.
            String first = (String)this.onSave.getValue();
            String second = (String)this.nameState.getValue();
            this.emailState.invoke(new Pair(first, second));
            return Unit.INSTANCE;
         }
         default: {
            String first = (String)this.onSave.getValue();
            String second = (String)this.nameState.getValue();
            this.emailState.invoke(new Pair(first, second));
            return Unit.INSTANCE;
         }
      }
   }
}
