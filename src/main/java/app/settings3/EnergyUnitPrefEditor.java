/*
 * Suspend block that records an EnergyUnit in MutablePreferences under energyUnit, stored as the
 * constant's name. invoke casts its two arguments, lets create bind them to a new instance
 * carrying the unit, and runs invokeSuspend, which writes and returns Unit immediately.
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

import com.jalrezo.masterapp.enums.EnergyUnit;

public final class EnergyUnitPrefEditor extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object preferences;
	public final EnergyUnit unit;

	public EnergyUnitPrefEditor(EnergyUnit energyUnit, Continuation continuation) {
		super(2, continuation);
		unit = energyUnit;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		EnergyUnitPrefEditor editor = new EnergyUnitPrefEditor(unit, continuation);
		editor.preferences = obj;
		return editor;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Runs a new instance rather than this one, so the same block can be invoked repeatedly.
		return ((EnergyUnitPrefEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
		Preferences.Key key = PreferenceKeys.isPremiumMember;
		// Text form means reading back depends on the constant names staying the same.
		mutablePreferences.set(PreferenceKeys.energyUnit, this.unit.name());
		return Unit.INSTANCE;
	}
}
