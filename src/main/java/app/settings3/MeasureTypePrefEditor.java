/*
 * Suspend block that saves a MeasureType, as its constant name, under devicesTabPreference in
 * MutablePreferences. Calling invoke creates a bound copy holding the type and the preferences
 * object and runs its invokeSuspend, which writes once and returns Unit.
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

import com.jalrezo.masterapp.enums.MeasureType;

public final class MeasureTypePrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Must be non-null; invokeSuspend calls name() on it.
   */
  public final MeasureType type;

  public MeasureTypePrefEditor(MeasureType measureType, Continuation continuation) {
    super(2, continuation);
    type = measureType;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    MeasureTypePrefEditor editor = new MeasureTypePrefEditor(type, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((MeasureTypePrefEditor)
            create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // Stored as text, so matching on read depends on the constant keeping its name; a constant
    // renamed later no longer matches earlier entries.
    mutablePreferences.set(PreferenceKeys.devicesTabPreference, type.name());
    return Unit.INSTANCE;
  }
}
