/*
 * Carries the state of the static BaseMeasurementDevice.reset across a suspension, keeping only
 * the owner besides the resumed value and the label.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelResetContinuation extends ContinuationImpl {
    public Object result;
    public final BaseMeasurementDevice owner;
    public int label;
    public BaseMeasurementDevice savedOwner;

    public ModelResetContinuation(BaseMeasurementDevice baseMeasurementDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseMeasurementDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Label 3 would become -2147483645 here: the step stays in the low bits while the top bit
        // is set.
        return BaseMeasurementDevice.reset(this.owner, this);
    }
}
