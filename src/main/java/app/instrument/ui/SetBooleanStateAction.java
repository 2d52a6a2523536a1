/*
 * Writes a fixed boolean into the held MutableState, and the variant chosen at construction
 * decides the value and the route. Most variants call setValue directly. Variants 2 and 3 go
 * through LoginOptions.setState, and 22 and 23 go through two RecordingsFilterComposablesKt
 * helpers, each with a fixed boolean.
 */
package app.instrument.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.account.ui2.LoginOptions;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsFilterComposablesKt;

public final class SetBooleanStateAction implements Function0 {
   private final int variant;
   /**
    * Every variant writes to this one state; only the value and the route differ.
    */
   private final MutableState $tmp0;

   public SetBooleanStateAction(MutableState state, int variant) {
      this.variant = variant;
      this.$tmp0 = state;
   }

   @Override
   public final Object invoke() {
      // Variants 0, 12, 13 and any value outside 0 to 24 set TRUE directly. Variants 1, 4 through
      // 11, 14 through 21 and 24 set FALSE directly.
      switch (this.variant) {
         case 0:
            this.$tmp0.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            // Variant 2 hands false to LoginOptions.setState instead of writing the state here,
            // and variant 3 hands it true.
            LoginOptions.setState(this.$tmp0, false);
            return Unit.INSTANCE;
         case 3:
            LoginOptions.setState(this.$tmp0, true);
            return Unit.INSTANCE;
         case 4:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 5:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 7:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 8:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 9:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 10:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            this.$tmp0.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            this.$tmp0.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 15:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 16:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 17:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 18:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 19:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 20:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 21:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 22:
            // Variants 22 and 23 both pass true, but to different helpers, ShowSection$lambda$10
            // and ShowSection$lambda$7 respectively.
            RecordingsFilterComposablesKt.ShowSection$lambda$10(this.$tmp0, true);
            return Unit.INSTANCE;
         case 23:
            RecordingsFilterComposablesKt.ShowSection$lambda$7(this.$tmp0, true);
            return Unit.INSTANCE;
         case 24:
            this.$tmp0.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Reached by any variant outside 0 to 24, negatives included, and sets TRUE.
         default:
            this.$tmp0.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
