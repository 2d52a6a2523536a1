/*
 * Carries the state of DeviceState.sendPacket across a suspension, keeping a boolean flag, the
 * owner and the outer continuation, and re-enters sendPacket when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionStateContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public od.z_2 savedCallback;
    public DeviceState savedOwner;
    public Continuation savedContinuation;
    public boolean savedFlag;

    public ConnectionStateContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null and false for the two leading parameters, so only this frame carries the
        // earlier call's values.
        return this.owner.sendPacket(null, false, this);
    }
}
