/*
 * Dispatches on classId to one of eight calls, each taking the two stored Function0 callbacks and
 * the composer. Cases 0 to 6 call a composable such as AccountDialogs.NavHost or
 * StartDialogKt.StartDialog, with flags derived from the stored changed value, and return
 * Unit.INSTANCE. Any other classId passes both callbacks, the stored changed value, the composer
 * and the incoming flags to ResetAlertKt.resetAlertAction and returns whatever that call returns.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.alerts.ResetAlertKt;
import app.diagnosis.CloseDialogKt;
import app.diagnosis.StartDialogKt;
import app.instrument.ui.AssociationScreenComponents;
import app.project.viewmodel.InstrumentScreens;
import app.ui.dialogs.ConfirmationDialogKt;
import app.ui5.BottomBarContent;

import base.Unit;
import functions.Function0;
import functions.Function2;

public final class ParameterizedContent implements Function2 {
   public final int classId;
   public final int changed;
   public final Function0 first;
   public final Function0 second;

   /**
    * Argument order is first, second, changed, classId, which differs from the order in which the
    * fields are assigned.
    */
   public ParameterizedContent(Function0 first, Function0 second, int changed, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      // changedArg must be an Integer. Any other Number type fails this cast before a case is
      // chosen.
      Integer changedFlags = (Integer)changedArg;
      switch (classId) {
         case 0: {
            changedFlags.intValue();
            // The incoming flags are read but not used. The value passed on is updateChangedFlags
            // applied to the stored changed value with its lowest bit set; for example, a stored
            // changed of 6 becomes 7 before updateChangedFlags. The same derivation repeats in
            // cases 1 to 6.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AccountDialogs.NavHost(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AssociationScreenComponents.DeleteConfirmationDialog(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            InstrumentScreens.DeactivateAlert(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 3: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ConfirmationDialogKt.ConfirmationDialog(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 4: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BottomBarContent.ActionBarLayout(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 5: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            CloseDialogKt.CloseDialog(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 6: {
            changedFlags.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            StartDialogKt.StartDialog(this.first, this.second, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         // Every classId above 6, and any negative one, lands here. This is the only branch that
         // forwards the caller's flags and the raw stored changed value instead of a recomputed
         // one.
         default: {
            int flags = changedFlags;
            return ResetAlertKt.resetAlertAction(this.first, this.second, this.changed, composer, flags);
         }
      }
   }
}
