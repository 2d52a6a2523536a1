/*
 * Suspend handler that logs the local purchase list through DeviceLog, using
 * SubscriptionRepository's logRepository. create copies the handler with the new list, and invoke
 * runs the copy at once and returns Unit. Each emitted list therefore gives at most one info line
 * tagged "SubscriptionRepository", and an empty list writes nothing.
 */
package app.ui.compose;

import com.jalrezo.masterapp.enums.LogLevel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.DeviceLog;

public final class LogLocalPurchases extends SuspendLambda implements Function2 {
    public Object purchases;
    public final SubscriptionRepository this$0;

    public LogLocalPurchases(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = subscriptionRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogLocalPurchases logLocalPurchases = new LogLocalPurchases(this.this$0, continuation);
        logLocalPurchases.purchases = obj;
        return logLocalPurchases;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to List throws ClassCastException on a non-list value, before any logging
        // happens.
        LogLocalPurchases logLocalPurchases = (LogLocalPurchases) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logLocalPurchases.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.purchases;
        // An empty list is skipped so that the log does not fill with lines that carry no
        // purchases.
        if (!list.isEmpty()) {
            // The message is built from the list's toString. For a standard List with two items p1
            // and p2 it reads "Local Purchases: [p1, p2]".
            DeviceLog.log(this.this$0.logRepository, "Local Purchases: " + list, LogLevel.info, "SubscriptionRepository");
        }
        return Unit.INSTANCE;
    }
}
