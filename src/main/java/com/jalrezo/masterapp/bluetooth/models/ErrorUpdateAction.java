/*
 * Acts as a suspending two-argument callback that records the latest SmartRefConstants$Error on a
 * shared DeviceState by writing its lastError field. Each invoke copies this object through create
 * with the error as its argument, runs invokeSuspend directly with Unit and returns Unit, so the
 * write has happened by the time invoke returns.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants$Error;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorUpdateAction extends SuspendLambda implements Function2 {
    public Object argument;
    public final DeviceState deviceState;

    public ErrorUpdateAction(DeviceState deviceState, Continuation continuation) {
        super(2, continuation);
        this.deviceState = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorUpdateAction errorUpdateAction = new ErrorUpdateAction(this.deviceState, continuation);
        errorUpdateAction.argument = obj;
        return errorUpdateAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ErrorUpdateAction errorUpdateAction = (ErrorUpdateAction) create((SmartRefConstants$Error) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SmartRefConstants$Error smartRefConstants$Error = (SmartRefConstants$Error) this.argument;
        // A null error is stored as it is, replacing any earlier value.
        this.deviceState.lastError = smartRefConstants$Error;
        return Unit.INSTANCE;
    }
}
