/*
 * Compose content lambda that draws a ghost-style OK button. A click runs the stored onOk callback
 * and then the further callback. The combined click handler is remembered in the composition and
 * rebuilt only when either callback changes.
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

public final class OkButtonComposable implements Function2 {
   private final Function0 $onOk;
   private final Function0 $further;

   public OkButtonComposable(Function0 onOk, Function0 further) {
      this.$onOk = onOk;
      this.$further = further;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ComposerImpl skippingComposer;
      // Skips recomposition when the low two bits of the changed mask are 2 and the composer
      // allows skipping.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         String label = StringResources.stringResource(composer, R.string.general_alert_ok_btn);
         ComposerImpl composerImpl = (ComposerImpl) composer;
         // The replace group brackets the remembered handler so it keeps its slot. The matching
         // end call must come before the button is drawn.
         composerImpl.startReplaceGroup(117668626);
         Function0 onOk = this.$onOk;
         boolean onOkChanged = composerImpl.changed(onOk);
         Function0 further = this.$further;
         // The non-short-circuit OR makes both changed calls run every time, so each callback is
         // compared with its stored value.
         boolean invalid = onOkChanged | composerImpl.changed(further);
         Object onClick$delegate = composerImpl.rememberedValue();
         // A new SequentialAction is made on first composition, when the slot is empty, or when
         // either callback differs, and is then stored. Otherwise the earlier instance is reused,
         // keeping onClick the same object.
         if (invalid || onClick$delegate == Composer.Companion.getEmpty()) {
            onClick$delegate = new SequentialAction(onOk, further, 0);
            composerImpl.updateRememberedValue(onClick$delegate);
         }

         Function0 onClick = (Function0) onClick$delegate;
         composerImpl.end(false);
         Buttons.SizedGhostButton(label, null, false, null, onClick, composerImpl, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
