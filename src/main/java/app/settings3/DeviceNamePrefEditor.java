/*
 * Suspend block storing a device name under a string key derived from the device's serial, so each
 * serial keeps its own entry. invoke binds a MutablePreferences through create and invokeSuspend
 * writes once.
 */
package app.settings3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class DeviceNamePrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object preferences;
  /**
   * Only used to build the key, never stored as a value.
   */
  public final String serial;
  public final String name;

  public DeviceNamePrefEditor(String str, String str2, Continuation continuation) {
    super(2, continuation);
    serial = str;
    name = str2;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    DeviceNamePrefEditor editor = new DeviceNamePrefEditor(serial, name, continuation);
    editor.preferences = obj;
    return editor;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DeviceNamePrefEditor)
            create((MutablePreferences) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // After rethrowing any failure result, the key is the prefix plus serial: serial "A1" gives
    // "deviceNameBySerialA1"; a repeated serial overwrites its name, and a null serial yields the
    // key "deviceNameBySerialnull".
    ResultKt.throwOnFailure(obj);
    ((MutablePreferences) preferences)
        .set(PreferencesKeys.stringKey("deviceNameBySerial" + serial), name);
    return Unit.INSTANCE;
  }
}
