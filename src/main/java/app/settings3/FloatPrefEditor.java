/*
 * Suspend block that writes one float under whichever key it was built with, so a single class
 * serves any float preference. create copies key and value into a fresh instance bound to the
 * MutablePreferences; invokeSuspend performs the write and finishes without suspending.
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

public final class FloatPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object preferences;

	/**
	 * Raw key type, so nothing at compile time checks that it is meant for a float value.
	 */
	public final Preferences.Key key;
	public final float value;

	public FloatPrefEditor(Preferences.Key key, float value, Continuation continuation) {
		super(2, continuation);
		this.key = key;
		this.value = value;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		FloatPrefEditor editor = new FloatPrefEditor(this.key, this.value, continuation);
		editor.preferences = obj;
		return editor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((FloatPrefEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure result; coming from invoke it is always Unit.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(this.key, new Float(this.value));
		return Unit.INSTANCE;
	}
}
