/*
 * Stores the float captured at construction under the wineStandardConstant key of a
 * MutablePreferences. create copies value into a new instance together with the preferences to
 * edit; invoke casts its first argument, calls create and runs that copy, whose invokeSuspend
 * boxes the float, sets it over any earlier value and returns Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetFloatEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object preferences;
   public final float value;

   public SetFloatEdit(float value, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation completion) {
      SetFloatEdit edit = new SetFloatEdit(this.value, completion);
      edit.preferences = preferences;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetFloatEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.wineStandardConstant, new Float(this.value));
      return kotlin.Unit.INSTANCE;
   }
}
