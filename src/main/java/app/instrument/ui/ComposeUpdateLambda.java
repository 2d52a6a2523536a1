/*
 * Re-draws the remote-control screen content with the view model, state and two mutable state
 * holders captured at construction. It passes along the composer it is given and refreshed changed
 * flags.
 */
package app.instrument.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import input.keys.RawValueDecoder;

public final class ComposeUpdateLambda implements Function2 {
   /**
    * All three branches of invoke make the same call with the same arguments, so the variant does
    * not change the outcome.
    */
   private final int variant;
   private final DataStoreViewModel $viewModel;
   private final State $slotTable;
   /**
    * Both delegates are passed through as the MutableState objects themselves, not their current
    * values, so the callee reads and writes the same holders the caller owns.
    */
   private final MutableState $device$delegate;
   private final MutableState $deviceNotification$delegate;
   private final int $$changed;

   public ComposeUpdateLambda(DataStoreViewModel viewModel, State slotTable, MutableState device, MutableState deviceNotification, int changed, int variant) {
      this.variant = variant;
      this.$viewModel = viewModel;
      this.$slotTable = slotTable;
      this.$device$delegate = device;
      this.$deviceNotification$delegate = deviceNotification;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is ignored in every branch; only the composer argument is used.
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // Bit 1 is forced into the saved changed flags, and the result goes through
            // updateChangedFlags before the call.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            RawValueDecoder.RemoteControlScreenContent(this.$viewModel, this.$slotTable, this.$device$delegate, this.$deviceNotification$delegate, composer, changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            RawValueDecoder.RemoteControlScreenContent(this.$viewModel, this.$slotTable, this.$device$delegate, this.$deviceNotification$delegate, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            RawValueDecoder.RemoteControlScreenContent(this.$viewModel, this.$slotTable, this.$device$delegate, this.$deviceNotification$delegate, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
