/*
 * Draws a small ghost button titled change_password_button_title. Clicking it calls
 * onChangePassword with a Pair of the current String values of state and passwordState, through a
 * TextPairAction built with classId 0. As with the cancel buttons, the click handler comes from
 * H() or is rebuilt, and invoke returns Unit.INSTANCE.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.R;

import alreno.StringResources;

import app.ui.widgets.Buttons;

import base.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ChangePasswordButtonContent implements Function2 {
   public final Function1 onChangePassword;
   public final MutableState passwordState;
   public final MutableState state;

   /**
    * Parameter order is callback, state, passwordState, and TextPairAction receives them in the
    * same order, so state's value becomes the Pair's first element.
    */
   public ChangePasswordButtonContent(Function1 onChangePassword, MutableState state, MutableState passwordState) {
      this.onChangePassword = onChangePassword;
      this.state = state;
      this.passwordState = passwordState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When changedArg's low two bits are 2 and x() is true, N() runs and no button is drawn.
      if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).x()) {
         ((ComposerImpl)composer).N();
      } else {
         String label = StringResources.stringResource(composer, R.string.change_password_button_title);
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.T(1244311134);
         Function1 onChangePassword = this.onChangePassword;
         // Only onChangePassword is passed to g, so the two states do not decide whether a new
         // TextPairAction is built. A reused handler still reads the current values of the states
         // it captured when clicked, because TextPairAction calls getValue only at invoke.
         boolean invalid = composerImpl.g(onChangePassword);
         Object remembered = composerImpl.H();
         if (invalid || remembered == androidx.compose.runtime.k_2.a) {
            remembered = new TextPairAction(onChangePassword, this.state, this.passwordState, 0);
            composerImpl.e0(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composerImpl.p(false);
         Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
