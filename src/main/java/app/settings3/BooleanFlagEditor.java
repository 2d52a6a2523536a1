/*
 * Two-argument suspend block that writes one boolean into the detailedMeasurement preference of a
 * MutablePreferences. invoke builds a fresh copy through create, binding the preferences object,
 * then runs invokeSuspend, which finishes in one step without suspending.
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

public final class BooleanFlagEditor extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object preferences;

	public final boolean value;

	public BooleanFlagEditor(boolean value, Continuation continuation) {
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// A fresh instance per call keeps the captured value while each run gets its own
		// preferences object.
		BooleanFlagEditor editor = new BooleanFlagEditor(this.value, continuation);
		editor.preferences = obj;
		return editor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((BooleanFlagEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if resumed with a failure; invoke always passes Unit, so the write goes ahead.
		ResultKt.throwOnFailure(obj);
		MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
		Preferences.Key key = PreferenceKeys.isPremiumMember;
		mutablePreferences.set(PreferenceKeys.detailedMeasurement, this.value);
		return Unit.INSTANCE;
	}
}
