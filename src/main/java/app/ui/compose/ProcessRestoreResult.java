/*
 * Suspend handler for a PurchaseResult on PaywallViewModel, with the same shape as
 * ProcessPurchaseResult. A price from PaywallViewModel.firstPaidPrice is sent as
 * UpdateMonthlyEvent, and a null price sends ShowGenericErrorAlert(true). create copies the view
 * model and md.D_2 into a new instance for each value, and invoke runs it at once and returns
 * Unit.
 */
package app.ui.compose;

import billing.PurchaseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProcessRestoreResult extends SuspendLambda implements Function2 {
    public Object result;
    public final PaywallViewModel this$0;
    public final md.D_2 scope;

    public ProcessRestoreResult(PaywallViewModel paywallViewModel, md.D_2 coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy per value keeps results from overwriting one another, while the view model
        // and scope pass through unchanged.
        ProcessRestoreResult processRestoreResult = new ProcessRestoreResult(this.this$0, this.scope, continuation);
        processRestoreResult.result = obj;
        return processRestoreResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a PurchaseResult fails at this cast with ClassCastException.
        ProcessRestoreResult processRestoreResult = (ProcessRestoreResult) create((PurchaseResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        processRestoreResult.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PurchaseResult purchaseResult = (PurchaseResult) this.result;
        // Whether a price string exists decides the branch; its content is forwarded without being
        // inspected.
        String strFirstPaidPrice = PaywallViewModel.firstPaidPrice(this.this$0, purchaseResult);
        // Example: any non-null string goes out in UpdateMonthlyEvent; null sends the generic
        // error alert with show true.
        if (strFirstPaidPrice != null) {
            this.this$0.sendEvent(new UpdateMonthlyEvent(strFirstPaidPrice));
        } else {
            this.this$0.sendEvent(new ShowGenericErrorAlert(true));
        }
        return Unit.INSTANCE;
    }
}
