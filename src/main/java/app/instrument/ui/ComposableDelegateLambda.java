/*
 * Re-calls one of three composables, an add-device card, a clickable card or a ghost button, with
 * the modifier and click callback captured at construction. The first constructor picks the target
 * by an explicit variant, and the second always targets the ghost button. On each call the saved
 * changed flags are refreshed and handed to the chosen composable together with the composer.
 */
package app.instrument.ui;

import layout.LayoutNodeHandle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.settings.GhostButtonKt;

import cards.ClickableCardKt;

public final class ComposableDelegateLambda implements Function2 {
   /**
    * Selects the target: 0 is the add-device card, 1 the clickable card, and any other value the
    * ghost button.
    */
   private final int $tmp3_rcvr;
   private final LayoutNodeHandle $modifier;
   private final Function0 $onClick;
   private final int $$changed;

   public ComposableDelegateLambda(LayoutNodeHandle modifier, Function0 onClick, int changed, int variant) {
      this.$tmp3_rcvr = variant;
      this.$modifier = modifier;
      this.$onClick = onClick;
      this.$$changed = changed;
   }

   public ComposableDelegateLambda(Function0 onClick, LayoutNodeHandle modifier, int changed) {
      // Fixed at 2, so invoke falls to the default branch and calls GhostButton.
      this.$tmp3_rcvr = 2;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.$tmp3_rcvr;
      Composer composer = (Composer) composerArg;
      switch (variant) {
         case 0:
            // Bit 1 is set in the saved flags before they pass through updateChangedFlags. The
            // changedArg given by the caller is not used in any branch.
            DeviceComposablesKt.AddDeviceCard(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$modifier, this.$onClick, composer);
            return Unit.INSTANCE;
         case 1:
            ClickableCardKt.ClickableCard(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$modifier, this.$onClick, composer);
            return Unit.INSTANCE;
         default: {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            Function0 onClick = this.$onClick;
            GhostButtonKt.GhostButton(changedFlags, this.$modifier, onClick, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
