/*
 * Coroutine body that reads the current submit result from statusState once and calls onSuccess
 * for SUCCESS or onError for ERROR. Each launch goes through create, which copies the captured
 * state and both callbacks into a fresh instance. invoke then runs invokeSuspend on that copy,
 * which finishes without suspending and returns Unit.
 */
package app.contactsupport;

import androidx.compose.runtime.a0_2;

import app.result.OperationResult;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitStatusCollector extends SuspendLambda implements Function2 {
    public final a0_2 statusState;
    public final Function0 onSuccess;
    public final Function0 onError;

    public SubmitStatusCollector(a0_2 statusState, Function0 onSuccess, Function0 onError, Continuation continuation) {
        super(2, continuation);
        this.statusState = statusState;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance per run so each launch has its own continuation while sharing the
        // same state and callbacks.
        return new SubmitStatusCollector(this.statusState, this.onSuccess, this.onError, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmitStatusCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any callback runs.
        ResultKt.throwOnFailure(result);
        final OperationResult operationResult = (OperationResult) this.statusState.getValue();
        // A null result and a result with a null status both lead to no callback.
        final OperationResult.Status status = operationResult != null ? operationResult.getStatus() : null;
        if (status != null) {
            // Any status other than SUCCESS or ERROR does nothing, so the collector simply
            // returns.
            switch (status) {
                case SUCCESS:
                    this.onSuccess.invoke();
                    break;
                case ERROR:
                    this.onError.invoke();
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
