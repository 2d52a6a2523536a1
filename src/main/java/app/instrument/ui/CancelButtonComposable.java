/*
 * Compose content lambda that draws a ghost-style button labelled from the general_cancel string
 * resource. Pressing it calls the stored callback.
 */
package app.instrument.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import alreno.StringResources;

import app.ui.widgets.Buttons;

public final class CancelButtonComposable implements Function2 {
   private final Function0 $further;

   public CancelButtonComposable(Function0 further) {
      this.$further = further;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ComposerImpl skippingComposer;
      // When the low two bits of the changed mask are 2 and the composer reports it may skip, the
      // earlier output is kept by jumping to the group end.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         Function0 onClick = this.$further;
         // Only the label and the click callback are supplied; the other button arguments are
         // passed as null or false.
         Buttons.SizedGhostButton(StringResources.stringResource(composer, R.string.general_cancel), null, false, null, onClick, composer, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
