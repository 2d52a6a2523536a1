/*
 * Edit step that deletes the measurementTimestamps entry from a MutablePreferences. create builds
 * a fresh instance holding the preferences to edit, invoke casts its first argument to
 * MutablePreferences and runs that instance, and invokeSuspend performs the removal and returns
 * Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

public final class RemovePreferenceEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend casts it back to MutablePreferences.
    */
   public Object preferences;

   public RemovePreferenceEdit(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      RemovePreferenceEdit edit = new RemovePreferenceEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((RemovePreferenceEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).remove(PreferenceKeys.measurementTimestamps);
      return kotlin.Unit.INSTANCE;
   }
}
