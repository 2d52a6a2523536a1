/*
 * Suspend block saving a UUID under deviceId in MutablePreferences as text. invoke binds the
 * preferences object to a fresh copy through create and runs invokeSuspend, which writes once and
 * returns Unit.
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

import java.util.UUID;

public final class UuidPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  public final UUID uuid;

  public UuidPrefEditor(UUID uuid, Continuation continuation) {
    super(2, continuation);
    this.uuid = uuid;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Keeps uuid while giving each run its own preferences binding.
    UuidPrefEditor editor = new UuidPrefEditor(uuid, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((UuidPrefEditor) create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    Preferences.Key key = PreferenceKeys.isPremiumMember;
    // toString gives the standard 36-character dashed hex form, which UUID.fromString parses back
    // to an equal UUID; a null uuid throws here.
    mutablePreferences.set(PreferenceKeys.deviceId, uuid.toString());
    return Unit.INSTANCE;
  }
}
