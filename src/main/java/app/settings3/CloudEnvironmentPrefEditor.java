/*
 * Suspend block that saves a CloudEnvironment choice into MutablePreferences as text. invoke makes
 * a copy through create that carries the environment and the preferences object, and invokeSuspend
 * writes the constant's name under cloudEnvironment and returns Unit without suspending.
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

import com.jalrezo.masterapp.data.network.CloudEnvironment;

public final class CloudEnvironmentPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Read in invokeSuspend; a null here throws NullPointerException at name().
   */
  public final CloudEnvironment environment;

  public CloudEnvironmentPrefEditor(CloudEnvironment cloudEnvironment, Continuation continuation) {
    super(2, continuation);
    environment = cloudEnvironment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    CloudEnvironmentPrefEditor editor = new CloudEnvironmentPrefEditor(environment, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((CloudEnvironmentPrefEditor)
            create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // Stores name(), so reading back needs the same constant name; renaming the constant leaves
    // earlier stored strings without a match.
    mutablePreferences.set(PreferenceKeys.cloudEnvironment, environment.name());
    return Unit.INSTANCE;
  }
}
