package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that removes all stored measurement timestamps.
 */
public final class RemovePreferenceEdit extends Mb.j_2 implements Ub.n_2 {
   public Object preferences;

   public RemovePreferenceEdit(int arity, Kb.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Kb.c_2 create(Object value, Kb.c_2 completion) {
      RemovePreferenceEdit edit = new RemovePreferenceEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((RemovePreferenceEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).remove(PreferenceKeys.measurementTimestamps);
      return Hb.B_2.a;
   }
}
