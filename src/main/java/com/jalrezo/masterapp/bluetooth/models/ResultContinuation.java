/*
 * Carries the state of EasyDens2Device.getZeroAdjustment across a suspension, keeping only the
 * owner besides the resumed value and the label.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public EasyDens2Device savedOwner;

    public ResultContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the step, so label 2 becomes -2147483646 before
        // getZeroAdjustment is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getZeroAdjustment(this);
    }
}
