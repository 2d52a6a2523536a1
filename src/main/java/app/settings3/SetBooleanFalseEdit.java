package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that stores false under showManualZalvezaRecordingHint, whatever it held
 * before.
 */
public final class SetBooleanFalseEdit extends Mb.j_2 implements Ub.n_2 {
   public Object preferences;

   public SetBooleanFalseEdit(int arity, Kb.c_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Kb.c_2 create(Object value, Kb.c_2 completion) {
      // Arity 2 matches invoke: the mutable preferences plus the completion.
      SetBooleanFalseEdit edit = new SetBooleanFalseEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // Each call builds a fresh edit bound to the given preferences, so concurrent edits share no
      // state.
      return ((SetBooleanFalseEdit)this.create((MutablePreferences)preferences, (Kb.c_2)completion)).invokeSuspend(Hb.B_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Hb.n_2.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.showManualZalvezaRecordingHint, Boolean.FALSE);
      return Hb.B_2.a;
   }
}
