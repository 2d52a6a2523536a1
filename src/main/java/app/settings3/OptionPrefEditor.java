/*
 * Suspend block that persists a BeerEnergyMode under energyCalculationFormula as the mode's
 * constant name. invoke builds a copy through create that holds the mode and the
 * MutablePreferences passed in, then runs invokeSuspend to completion in the same call.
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

import app.common2.BeerEnergyMode;

public final class OptionPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  public final BeerEnergyMode option;

  public OptionPrefEditor(BeerEnergyMode beerEnergyMode, Continuation continuation) {
    super(2, continuation);
    option = beerEnergyMode;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Fresh instance per invocation, so separate runs do not share the preferences field.
    OptionPrefEditor editor = new OptionPrefEditor(option, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((OptionPrefEditor) create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // A null option throws at name() before the write; otherwise any previous value is replaced.
    mutablePreferences.set(PreferenceKeys.energyCalculationFormula, option.name());
    return Unit.INSTANCE;
  }
}
