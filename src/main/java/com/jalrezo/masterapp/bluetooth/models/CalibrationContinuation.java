/*
 * Carries the state of DeviceState.readBatteryLevel across a suspension, keeping a list, a
 * ZeroAdjustmentData and the outer continuation, and hands control back to readBatteryLevel with
 * this frame when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationContinuation extends ContinuationImpl {
    public Object result;
    public final DeviceState owner;
    public int label;
    public List savedList;
    public DeviceState savedOwner;
    public Continuation savedContinuation;
    public ZeroAdjustmentData savedAdjustment;

    public CalibrationContinuation(DeviceState deviceState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = deviceState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label 1 into Integer.MIN_VALUE + 1 and leaves the low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBatteryLevel(this);
    }
}
