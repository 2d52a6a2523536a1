/*
 * Suspend lambda whose body passes a new ScopeLaunchBlock, together with u0_2.i of the captured
 * DecryptContinuation, to F_2.B, then returns Unit without waiting on anything. create ignores its
 * first argument, so each copy carries only the DecryptContinuation.
 */
package app.state2;

import androidx.lifecycle.u0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import md.F_2;

public final class LifecycleLaunchBlock extends SuspendLambda implements Function2 {
    public final DecryptContinuation this$0;

    public LifecycleLaunchBlock(DecryptContinuation decryptContinuation, Continuation completion) {
        super(2, completion);
        this.this$0 = decryptContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LifecycleLaunchBlock(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh copy is made on each invoke; its first argument must be a pd.j_2 or the cast
        // throws ClassCastException. invokeSuspend is then run directly with Unit, and invoke
        // returns Unit whatever happens inside.
        LifecycleLaunchBlock lifecycleLaunchBlock = (LifecycleLaunchBlock) create((pd.j_2) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lifecycleLaunchBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure; the Unit passed from invoke always goes
        // through.
        ResultKt.throwOnFailure(obj);
        DecryptContinuation decryptContinuation = this.this$0;
        // Starts the work in the view model's scope.
        F_2.B(u0_2.i(decryptContinuation), null, null, new ScopeLaunchBlock(decryptContinuation, null), 3);
        return Unit.INSTANCE;
    }
}
