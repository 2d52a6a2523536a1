/*
 * Two-argument suspend block that stores the captured boolean under canConnectSmartBace in the
 * MutablePreferences it is given. create binds that object to a new copy, and invokeSuspend
 * performs the single write and returns Unit at once.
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

public final class BooleanPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object preferences;

	public final boolean value;

	public BooleanPrefEditor(boolean value, Continuation continuation) {
		super(2, continuation);
		this.value = value;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Copies value into the new instance, since preferences is per-run state and is not shared
		// between runs.
		BooleanPrefEditor editor = new BooleanPrefEditor(this.value, continuation);
		editor.preferences = obj;
		return editor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((BooleanPrefEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
		Preferences.Key key = PreferenceKeys.isPremiumMember;
		// Overwrites any earlier value under this key; the write completes without suspending.
		mutablePreferences.set(PreferenceKeys.canConnectSmartBace, this.value);
		return Unit.INSTANCE;
	}
}
