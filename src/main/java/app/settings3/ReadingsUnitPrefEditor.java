/*
 * Suspend block that writes a ReadingsUnit, as its constant name, under densitymeterReadingsUnit
 * in MutablePreferences. create returns a new instance carrying the unit and bound to the
 * preferences object, and invoke runs that instance's invokeSuspend, which rethrows a failure
 * result or writes and returns Unit.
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

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit;

public final class ReadingsUnitPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Copied into each instance made by create; a null unit fails at name().
   */
  public final ReadingsUnit unit;

  public ReadingsUnitPrefEditor(ReadingsUnit readingsUnit, Continuation continuation) {
    super(2, continuation);
    unit = readingsUnit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    ReadingsUnitPrefEditor editor = new ReadingsUnitPrefEditor(unit, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ReadingsUnitPrefEditor)
            create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // Text storage ties the saved value to the enum constant's name rather than its position.
    mutablePreferences.set(PreferenceKeys.densitymeterReadingsUnit, unit.name());
    return Unit.INSTANCE;
  }
}
