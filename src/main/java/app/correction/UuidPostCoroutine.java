/*
 * Suspend lambda that posts a UUID to the view model's projectId when run in a coroutine scope.
 * invoke makes a fresh copy through create and runs its body once, and the body finishes without
 * suspending.
 */
package app.correction;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UuidPostCoroutine extends SuspendLambda implements Function2 {
    public final UUID uuid;
    public final ProjectListViewModel viewModel;

    public UuidPostCoroutine(ProjectListViewModel vm, UUID uuid, Continuation completion) {
        super(2, completion);
        this.viewModel = vm;
        this.uuid = uuid;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same view model and UUID but is bound to the new continuation.
        return new UuidPostCoroutine(viewModel, uuid, completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Because each call builds a new instance, one captured lambda can be started more than
        // once without sharing state.
        return ((UuidPostCoroutine) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coro = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the UUID is posted, so nothing is posted on failure.
        ResultKt.throwOnFailure(result);

        viewModel.projectId.postValue(uuid);

        return Unit.INSTANCE;
    }
}
