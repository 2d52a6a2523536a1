/*
 * Combines four boolean flow values into one Boolean. The result is true only when the current app
 * is JalreZoApp.brewMeister, the first flag is set, and either the second flag is set or neither
 * the third nor the fourth is. invoke copies the four values into a fresh instance, and
 * invokeSuspend evaluates that instance at once without suspending.
 */
package app.settings3;

import com.jalrezo.masterapp.enums.JalreZoApp;




import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BrewMeisterCheck extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;

    public BrewMeisterCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object continuation) {
        boolean booleanValue = ((Boolean) first).booleanValue();
        boolean booleanValue2 = ((Boolean) second).booleanValue();
        boolean booleanValue3 = ((Boolean) third).booleanValue();
        boolean booleanValue4 = ((Boolean) fourth).booleanValue();
        // Each call gets its own instance, so the flag fields of one evaluation are never shared
        // with another; the arity 5 counts the four values plus the continuation.
        BrewMeisterCheck brewMeisterCheck = new BrewMeisterCheck(5, (Continuation) continuation);
        brewMeisterCheck.firstFlag = booleanValue;
        brewMeisterCheck.secondFlag = booleanValue2;
        brewMeisterCheck.thirdFlag = booleanValue3;
        brewMeisterCheck.fourthFlag = booleanValue4;
        return brewMeisterCheck.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; invoke passes Unit.INSTANCE, so on
        // that path this does nothing.
        ResultKt.throwOnFailure(result);
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        boolean thirdFlag = this.thirdFlag;
        boolean fourthFlag = this.fourthFlag;
        // Example: in brewMeister, flags true,false,true,false give false because the second is
        // off and the third is on, while true,false,false,false give true. In any other app the
        // result is false whatever the flags.
        return new Boolean(JalreZoApp.Companion.getCurrentApp() == JalreZoApp.brewMeister && firstFlag && (secondFlag || !(thirdFlag || fourthFlag)));
    }
}
