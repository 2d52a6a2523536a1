/*
 * Acts as a suspending two-argument callback that takes a List, parses it with
 * DeviceState.parseWarnings and stores the outcome in the shared DeviceState.lastWarning field.
 * invoke builds a fresh copy through create, runs invokeSuspend at once and returns Unit, so the
 * update is finished before invoke returns.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeviceListUpdateAction extends SuspendLambda implements Function2 {
    public Object argument;
    public final DeviceState deviceState;

    public DeviceListUpdateAction(DeviceState deviceState, Continuation continuation) {
        super(2, continuation);
        this.deviceState = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DeviceListUpdateAction deviceListUpdateAction = new DeviceListUpdateAction(this.deviceState, continuation);
        deviceListUpdateAction.argument = obj;
        return deviceListUpdateAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance for each call leaves this object's argument field untouched, and a
        // first argument that is not a List fails here with ClassCastException.
        DeviceListUpdateAction deviceListUpdateAction = (DeviceListUpdateAction) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deviceListUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if obj is a failed Result; the Unit that invoke passes makes this
        // a no-op.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.argument;
        DeviceState deviceState = this.deviceState;
        deviceState.getClass();
        deviceState.lastWarning = DeviceState.parseWarnings(list);
        return Unit.INSTANCE;
    }
}
