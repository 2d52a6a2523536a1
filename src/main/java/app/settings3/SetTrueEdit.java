/*
 * Marks userWasConnectedOnce as true in a MutablePreferences; nothing in this class writes false,
 * and running it again just rewrites true. create builds a new two-argument instance around the
 * preferences to change, and invoke casts its first argument, calls create and runs that instance,
 * whose invokeSuspend rethrows any failure passed in, sets the key and returns Unit.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetTrueEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object preferences;

   public SetTrueEdit(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SetTrueEdit edit = new SetTrueEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetTrueEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.userWasConnectedOnce, Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
   }
}
