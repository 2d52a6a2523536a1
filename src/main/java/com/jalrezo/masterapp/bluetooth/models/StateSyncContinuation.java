/*
 * Carries the state of DeviceState.powerOff across a suspension, saving the owner and the outer
 * continuation, and re-enters powerOff with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSyncContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public DeviceState savedOwner;
    public Continuation savedContinuation;

    public StateSyncContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // powerOff gets no other argument, so this frame is its only link to the earlier run.
        return this.owner.powerOff(this);
    }
}
