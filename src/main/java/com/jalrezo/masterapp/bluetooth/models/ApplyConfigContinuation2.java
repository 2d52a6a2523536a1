/*
 * Holds the resume state of SmartRefDevice.readError. Resuming stores the incoming result, sets
 * the sign bit of label and calls readError again for owner, with this object as its last
 * argument.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ApplyConfigContinuation2 extends Mb.c_2 {
    public int label;
    public SmartRefDevice target;
    public Object result;
    public final SmartRefDevice owner;
    public ApplyConfigContinuation2(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes here, so a stored step of 2 becomes -2147483646 and its low
        // bits stay intact.
        label |= Integer.MIN_VALUE;
        return SmartRefDevice.readError(owner, null, this);
    }
}
