package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that stores the captured float under wineStandardConstant.
 */
public final class SetFloatEdit extends Mb.j_2 implements Ub.n_2 {
   public Object preferences;
   public final float value;

   public SetFloatEdit(float value, Kb.c_2 completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Kb.c_2 create(Object preferences, Kb.c_2 completion) {
      // The copy keeps value, so the float written is the one given when the edit was built.
      SetFloatEdit edit = new SetFloatEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetFloatEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.wineStandardConstant, new Float(this.value));
      return Hb.B_2.a;
   }
}
