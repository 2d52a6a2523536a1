/*
 * Suspend handler for a boolean on PaywallViewModel: true sends LoadingStateOff and false sends
 * nothing. create copies the flag into a fresh instance, and invokeSuspend reads it once, running
 * synchronously from invoke, which returns Unit.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SendLoadingFinished extends SuspendLambda implements Function2 {
    public boolean flag;
    public final PaywallViewModel this$0;

    public SendLoadingFinished(PaywallViewModel paywallViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendLoadingFinished sendLoadingFinished = new SendLoadingFinished(this.this$0, continuation);
        // Unboxing throws NullPointerException for a null Boolean, so a null value fails here.
        sendLoadingFinished.flag = ((Boolean) obj).booleanValue();
        return sendLoadingFinished;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed and then boxed again before create. A null argument already
        // fails at this line.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        SendLoadingFinished sendLoadingFinished = (SendLoadingFinished) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendLoadingFinished.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: true sends exactly one LoadingStateOff; false leaves the view model untouched.
        if (this.flag) {
            this.this$0.sendEvent(new LoadingStateOff());
        }
        return Unit.INSTANCE;
    }
}
