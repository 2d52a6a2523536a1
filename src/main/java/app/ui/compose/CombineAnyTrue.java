/*
 * Reduces three boolean inputs to one value that is true when any input is true. Each invoke makes
 * a fresh instance, copies the three unboxed values into it and runs invokeSuspend at once, which
 * returns without suspending.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombineAnyTrue extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    public CombineAnyTrue(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing throws NullPointerException if any of the first three arguments is null.
        boolean first = ((Boolean) obj).booleanValue();
        boolean second = ((Boolean) obj2).booleanValue();
        boolean third = ((Boolean) obj3).booleanValue();
        Continuation continuation = (Continuation) obj4;
        // A new instance per call keeps separate calls from sharing the flag fields; 4 is the
        // arity passed to SuspendLambda, matching Function4.
        CombineAnyTrue combineAnyTrue = new CombineAnyTrue(4, continuation);
        combineAnyTrue.firstFlag = first;
        combineAnyTrue.secondFlag = second;
        combineAnyTrue.thirdFlag = third;
        return combineAnyTrue.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only when obj is a failed Result; invoke passes Unit, so it continues.
        ResultKt.throwOnFailure(obj);
        // Example: false, false, true gives true. Only three false inputs give false.
        return Boolean.valueOf(this.firstFlag || this.secondFlag || this.thirdFlag);
    }
}
