/*
 * Preferences edit block that saves an ABVCalculationMethod under
 * PreferenceKeys.preferredAbvBeerStyle as the constant's name. invoke copies the block via create
 * and runs the copy's body on the given MutablePreferences.
 */
package app.settings3;

import androidx.datastore.preferences.core.MutablePreferences;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetCalculationMethodEdit extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Carried into every copy by create, so all edits from this block write the same method.
     */
    public final ABVCalculationMethod method;
    public Object preferences;

    public SetCalculationMethodEdit(ABVCalculationMethod aBVCalculationMethod, Continuation continuation) {
        super(2, continuation);
        this.method = aBVCalculationMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the preferences field of separate edits apart.
        SetCalculationMethodEdit setCalculationMethodEdit = new SetCalculationMethodEdit(this.method, continuation);
        setCalculationMethodEdit.preferences = obj;
        return setCalculationMethodEdit;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, Continuation<? super Unit> continuation) {
        return ((SetCalculationMethodEdit) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The stored text is method.name(), so renaming a constant changes what is written and
        // values saved under the old name no longer equal it. A null method fails with
        // NullPointerException at name().
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.preferredAbvBeerStyle, this.method.name());
        return Unit.INSTANCE;
    }
}
