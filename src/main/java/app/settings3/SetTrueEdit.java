package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that sets userWasConnectedOnce to true; nothing here sets it back.
 */
public final class SetTrueEdit extends Mb.j_2 implements Ub.n_2 {
   public Object preferences;

   public SetTrueEdit(int arity, Kb.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Kb.c_2 create(Object value, Kb.c_2 completion) {
      SetTrueEdit edit = new SetTrueEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // Builds a fresh edit bound to these preferences and runs it at once.
      return ((SetTrueEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.userWasConnectedOnce, Boolean.TRUE);
      return Hb.B_2.a;
   }
}
