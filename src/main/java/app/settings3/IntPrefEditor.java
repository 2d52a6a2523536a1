/*
 * invoke casts its arguments to MutablePreferences and Continuation, create yields a fresh
 * instance holding the int and that preferences object, and invokeSuspend sets the entry and
 * returns Unit without suspending.
 */
package app.settings3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Edit block that writes one integer into failedAuthorizedCounter.
 */
public final class IntPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Replaces the stored number outright rather than adding to it: storing 3 over 2 leaves 3.
   */
  public final int value;

  public IntPrefEditor(int i, Continuation continuation) {
    super(2, continuation);
    value = i;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Carries value over, since each run needs its own preferences binding.
    IntPrefEditor editor = new IntPrefEditor(value, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((IntPrefEditor) create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Throws the failure if one is passed; invoke always passes Unit.
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // Boxed to match the Integer value type of failedAuthorizedCounter.
    mutablePreferences.set(PreferenceKeys.failedAuthorizedCounter, new Integer(value));
    return Unit.INSTANCE;
  }
}
