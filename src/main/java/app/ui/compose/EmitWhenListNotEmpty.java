/*
 * Suspend handler for list updates on PaywallViewModel. It sends BatchDetailViewModel.INSTANCE
 * only when the list has items and the current PremiumPickerState has userActivelyPurchased set.
 * create makes a copy that holds the new list, and invoke runs that copy synchronously and returns
 * Unit whatever happens.
 */
package app.ui.compose;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitWhenListNotEmpty extends SuspendLambda implements Function2 {
    public Object items;
    public final PaywallViewModel this$0;

    public EmitWhenListNotEmpty(PaywallViewModel paywallViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each value gets its own copy holding its own items, so this instance is left as it was.
        EmitWhenListNotEmpty emitWhenListNotEmpty = new EmitWhenListNotEmpty(this.this$0, continuation);
        emitWhenListNotEmpty.items = obj;
        return emitWhenListNotEmpty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to List throws ClassCastException if a value of another type arrives.
        EmitWhenListNotEmpty emitWhenListNotEmpty = (EmitWhenListNotEmpty) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here never suspends, so its return value is dropped and Unit is returned.
        emitWhenListNotEmpty.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both tests must pass. An empty list sends nothing even after an active purchase, and a
        // non-empty list sends nothing while userActivelyPurchased is false.
        if (!((List) this.items).isEmpty() && ((PremiumPickerState) this.this$0.getState().getValue()).userActivelyPurchased) {
            this.this$0.sendEvent(BatchDetailViewModel.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
