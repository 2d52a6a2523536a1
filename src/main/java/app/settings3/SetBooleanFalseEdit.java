/*
 * Each run goes through create, which makes a new two-argument instance holding the
 * MutablePreferences to change, and invoke, which casts its first argument, calls create and runs
 * the new instance at once. invokeSuspend rethrows any failure passed to it, writes the value and
 * returns Unit; the instance that received invoke is left unchanged.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Preference edit that stores false under showManualZalvezaRecordingHint, whatever it held
 * before.
 */
public final class SetBooleanFalseEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object preferences;

   public SetBooleanFalseEdit(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      SetBooleanFalseEdit edit = new SetBooleanFalseEdit(2, completion);
      edit.preferences = value;
      return edit;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((SetBooleanFalseEdit)this.create((MutablePreferences)preferences, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.preferences).set(PreferenceKeys.showManualZalvezaRecordingHint, Boolean.FALSE);
      return kotlin.Unit.INSTANCE;
   }
}
