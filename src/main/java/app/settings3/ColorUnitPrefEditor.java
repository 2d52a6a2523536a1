/*
 * Suspend block persisting a ColorUnit as its constant name under colorUnit in MutablePreferences.
 * create hands the captured unit to a fresh instance bound to the preferences object; invoke runs
 * that instance directly, and the write finishes in one step.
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

import com.jalrezo.masterapp.enums.ColorUnit;

public final class ColorUnitPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  public final ColorUnit unit;

  public ColorUnitPrefEditor(ColorUnit colorUnit, Continuation continuation) {
    super(2, continuation);
    unit = colorUnit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // New instance per run, so the preferences field of this one stays untouched.
    ColorUnitPrefEditor editor = new ColorUnitPrefEditor(unit, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ColorUnitPrefEditor)
            create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // A null unit fails at name() before anything is written; a renamed constant would not match
    // strings stored earlier.
    mutablePreferences.set(PreferenceKeys.colorUnit, unit.name());
    return Unit.INSTANCE;
  }
}
