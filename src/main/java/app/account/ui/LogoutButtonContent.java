/*
 * Draws a small ghost button titled logout_button_title that runs the stored onLogout when
 * clicked. invoke resolves the label, obtains a Function0 wrapping onLogout, and passes both to
 * Buttons.GhostSmallButton. It returns Unit.INSTANCE whether or not the button was drawn.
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

public final class LogoutButtonContent implements Function2 {
   public final Function0 onLogout;

   public LogoutButtonContent(Function0 onLogout) {
      this.onLogout = onLogout;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // With changedArg's low two bits equal to 2 and x() true, only N() runs.
      if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).x()) {
         ((ComposerImpl)composer).N();
      } else {
         String label = StringResources.stringResource(composer, R.string.logout_button_title);
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.T(-1120510018);
         Function0 onLogout = this.onLogout;
         boolean invalid = composerImpl.g(onLogout);
         Object remembered = composerImpl.H();
         // A fresh NoArgDelegateLambda(17, onLogout) is built and given to e0 only if g(onLogout)
         // is true or H() returned k_2.a. Otherwise the earlier object from H() serves as the
         // handler.
         if (invalid || remembered == androidx.compose.runtime.k_2.a) {
            remembered = new NoArgDelegateLambda(17, onLogout);
            composerImpl.e0(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composerImpl.p(false);
         Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
