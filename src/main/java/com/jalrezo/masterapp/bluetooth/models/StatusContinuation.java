/*
 * Holds the resume state of BaseMeasurementDevice.requestStatus. Resuming saves the result, sets
 * label's sign bit and calls requestStatus on owner with null and this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class StatusContinuation extends Mb.c_2 {
    public int label;
    public BaseMeasurementDevice target;
    public Object result;
    public final BaseMeasurementDevice owner;
    public StatusContinuation(BaseMeasurementDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits alone; a label of 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.requestStatus(null, this);
    }
}
