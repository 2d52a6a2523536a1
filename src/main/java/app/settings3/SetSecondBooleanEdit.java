/*
 * Writes the enabled flag given at construction into a fixed boolean key of PreferenceKeys,
 * overwriting any previous value. Because create passes enabled on to each new instance along with
 * the MutablePreferences, every run stores the same flag; invoke casts its first argument,
 * delegates to create and runs the result, which returns Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetSecondBooleanEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final boolean enabled;
   public Object preferences;

   public SetSecondBooleanEdit(boolean enabled, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.enabled = enabled;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SetSecondBooleanEdit edit = new SetSecondBooleanEdit(this.enabled, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetSecondBooleanEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.usedEasyDensGenTwo, this.enabled);
      return kotlin.Unit.INSTANCE;
   }
}
