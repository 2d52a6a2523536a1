/*
 * Suspend block that sets easyDens1HeartbeatEnabled to the captured boolean. invoke casts its
 * arguments to MutablePreferences and Continuation, creates a bound copy, and runs it to
 * completion in one call.
 */
package app.settings3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class BooleanToggleEditor extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object preferences;

	public final boolean value;

	public BooleanToggleEditor(boolean value, Continuation continuation) {
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		BooleanToggleEditor editor = new BooleanToggleEditor(this.value, continuation);
		editor.preferences = obj;
		return editor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A wrong argument type fails here with ClassCastException before any write happens.
		return ((BooleanToggleEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Lets the Unit from invoke through; a failure result would be thrown instead of writing,
		// leaving the preference as it was.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(PreferenceKeys.easyDens1HeartbeatEnabled, this.value);
		return Unit.INSTANCE;
	}
}
