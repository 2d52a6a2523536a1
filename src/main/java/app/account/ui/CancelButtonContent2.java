/*
 * Draws a small ghost button with the general_cancel label whose click calls the stored onCancel.
 * The label is resolved first, then a Function0 click handler wrapping onCancel is obtained, and
 * both go to Buttons.GhostSmallButton. Every call ends by returning Unit.INSTANCE.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import alreno.StringResources;

import app.ui.compose.NoArgDelegateLambda;
import app.ui.widgets.Buttons;

import base.Unit;
import functions.Function0;
import functions.Function2;

public final class CancelButtonContent2 implements Function2 {
   public final Function0 onCancel;

   public CancelButtonContent2(Function0 onCancel) {
      this.onCancel = onCancel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only when changedArg's low two bits are 2 and x() is true does N() run in place of the
      // label lookup and button. Any other flag value reaches the else branch.
      if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).x()) {
         ((ComposerImpl)composer).N();
      } else {
         String label = StringResources.stringResource(composer, R.string.general_cancel);
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.T(-1120505703);
         Function0 onCancel = this.onCancel;
         boolean invalid = composerImpl.g(onCancel);
         Object remembered = composerImpl.H();
         // The handler is rebuilt as NoArgDelegateLambda(18, onCancel) and handed to e0 when
         // g(onCancel) reports true or H() yields k_2.a. In every other case the H() result is
         // cast and used as is.
         if (invalid || remembered == androidx.compose.runtime.k_2.a) {
            remembered = new NoArgDelegateLambda(18, onCancel);
            composerImpl.e0(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composerImpl.p(false);
         Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
