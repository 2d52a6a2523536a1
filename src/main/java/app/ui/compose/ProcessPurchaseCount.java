/*
 * Suspend handler for a nullable Integer on PaywallViewModel. It always sends
 * ShowPurchaseErrorAlert: show is true when the value is non-null and false when it is null. In
 * the non-null case it sends LoadingStateOff first. Apart from the null check, the number itself
 * is never read.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProcessPurchaseCount extends SuspendLambda implements Function2 {
    public Object count;
    public final PaywallViewModel this$0;

    public ProcessPurchaseCount(PaywallViewModel paywallViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProcessPurchaseCount processPurchaseCount = new ProcessPurchaseCount(this.this$0, continuation);
        processPurchaseCount.count = obj;
        return processPurchaseCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast accepts null, so a null Integer reaches invokeSuspend and takes the null
        // branch.
        ProcessPurchaseCount processPurchaseCount = (ProcessPurchaseCount) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        processPurchaseCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        // Example: 0 sends LoadingStateOff and then ShowPurchaseErrorAlert(true); null sends only
        // ShowPurchaseErrorAlert(false). This order puts the loading-off event ahead of the alert.
        if (num != null) {
            this.this$0.sendEvent(new LoadingStateOff());
        }
        this.this$0.sendEvent(new ShowPurchaseErrorAlert(num != null));
        return Unit.INSTANCE;
    }
}
