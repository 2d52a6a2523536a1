package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that writes the captured flag to usedEasyDensGenOne.
 */
public final class SetBooleanPreferenceEdit extends Mb.j_2 implements Ub.n_2 {
   public final boolean enabled;
   public Object preferences;

   public SetBooleanPreferenceEdit(boolean enabled, Kb.c_2 completion) {
      super(2, completion);
      this.enabled = enabled;
   }

   @Override
   public final Kb.c_2 create(Object value, Kb.c_2 completion) {
      // The copy keeps enabled, so the value is fixed when the edit is built, not when it runs.
      SetBooleanPreferenceEdit edit = new SetBooleanPreferenceEdit(this.enabled, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetBooleanPreferenceEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.usedEasyDensGenOne, this.enabled);
      return Hb.B_2.a;
   }
}
