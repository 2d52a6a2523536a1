/*
 * Carries the state of EasyDens2Device.readBatteryLevel across a suspension, keeping a list, a
 * double value, the owner and the outer continuation, and then re-enters readBatteryLevel.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoubleValueContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public List savedList;
    public EasyDens2Device savedOwner;
    public Continuation savedContinuation;
    public double savedValue;

    public DoubleValueContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without disturbing the step number, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readBatteryLevel(this);
    }
}
