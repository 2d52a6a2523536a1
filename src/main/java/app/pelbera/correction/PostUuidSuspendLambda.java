/*
 * Coroutine body that posts a captured UUID to the view model's _textLiveData. create copies the
 * captured view model and UUID onto a new continuation, invoke runs the body at once, and the body
 * never suspends.
 */
package app.pelbera.correction;

import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PostUuidSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CorrectionViewModel $viewModel;
    public final UUID $uuid;

    public PostUuidSuspendLambda(CorrectionViewModel viewModel, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$uuid = uuid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance, so the captured values are shared while the
        // continuation is not.
        return new PostUuidSuspendLambda(this.$viewModel, this.$uuid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostUuidSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure; through invoke the result is always Unit, so
        // the post goes ahead.
        ResultKt.throwOnFailure(obj);
        this.$viewModel._textLiveData.postValue(this.$uuid);
        return Unit.INSTANCE;
    }
}
