/*
 * Holds the resume state of SmartRefDevice.deleteDevice. Resuming saves the result, marks label
 * with its sign bit and calls deleteDevice on owner, passing this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class PollContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice target;
    public Object result;
    public final SmartRefDevice owner;
    public Kb.c_2 completion;
    public PollContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        // The result is recorded before the call, so deleteDevice already finds it on this object.
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.deleteDevice(this);
    }
}
