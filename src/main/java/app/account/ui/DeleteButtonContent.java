/*
 * Draws a small ghost button titled general_delete whose click handler is a DeleteAction built
 * from onDelete, dialogState and enabled. The handler returned by H() is reused unless
 * g(onDelete), h(enabled) or the k_2.a comparison calls for a new one, which is then passed to e0.
 * invoke returns Unit.INSTANCE on both paths.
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

public final class DeleteButtonContent implements Function2 {
   public final boolean enabled;
   public final Function1 onDelete;
   public final MutableState dialogState;

   /**
    * Parameters arrive as onDelete, dialogState, enabled, which is not the order in which the
    * fields are declared.
    */
   public DeleteButtonContent(Function1 onDelete, MutableState dialogState, boolean enabled) {
      this.onDelete = onDelete;
      this.enabled = enabled;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // A changedArg whose low two bits are 2, with x() true, sends control to N() and skips the
      // button.
      if ((((Number)changedArg).intValue() & 3) == 2 && ((ComposerImpl)composer).x()) {
         ((ComposerImpl)composer).N();
      } else {
         String label = StringResources.stringResource(composer, R.string.general_delete);
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.T(-265410999);
         Function1 onDelete = this.onDelete;
         boolean invalid = composerImpl.g(onDelete);
         boolean enabled = this.enabled;
         // The plain | makes h(enabled) run even when g(onDelete) has already returned true, so
         // both calls happen on every pass through this branch. dialogState is not checked here,
         // so a change to it alone does not trigger a rebuild.
         invalid = invalid | composerImpl.h(enabled);
         Object remembered = composerImpl.H();
         if (invalid || remembered == androidx.compose.runtime.k_2.a) {
            remembered = new DeleteAction(onDelete, this.dialogState, enabled);
            composerImpl.e0(remembered);
         }

         Function0 onClick = (Function0)remembered;
         composerImpl.p(false);
         Buttons.GhostSmallButton(label, null, false, 0L, onClick, composerImpl, 0, 14);
      }

      return Unit.INSTANCE;
   }
}
