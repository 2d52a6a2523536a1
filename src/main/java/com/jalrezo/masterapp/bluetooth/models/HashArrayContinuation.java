/*
 * Carries the state of DeviceState.updateFirmware across a suspension, keeping the savedPairs
 * array, the owner and the outer continuation, then re-enters updateFirmware with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HashArrayContinuation extends ContinuationImpl {
    public Hb.k_2[] savedPairs;
    public Object result;
    public final DeviceState owner;
    public int label;
    public DeviceState savedOwner;
    public Continuation savedContinuation;

    public HashArrayContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label keeps its low bits, so 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFirmware(this);
    }
}
