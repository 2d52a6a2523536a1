/*
 * Carries the state of DeviceState.writeZeroAdjustment across a suspension, keeping a
 * ZeroAdjustmentData, a byte array, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZeroAdjustContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public Jd.j_2 savedDataFlow;
    public DeviceState savedOwner;
    public byte[] savedBytes;
    public Continuation savedContinuation;
    public ZeroAdjustmentData savedAdjustment;

    public ZeroAdjustContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so a ZeroAdjustmentData given to the first call
        // is available afterwards only if it was kept in savedAdjustment.
        return this.owner.writeZeroAdjustment(null, this);
    }
}
