/*
 * Holds the resume state of SmartBaceDevice.connect. Resuming saves the result, sets label's sign
 * bit and calls connect on owner with this object as its only argument.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class DeviceStateContinuation extends Mb.c_2 {
    public int label;
    public SmartBaceDevice target;
    public Object result;
    public final SmartBaceDevice owner;
    public DeviceStateContinuation(SmartBaceDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE leaves bits 0 to 30 as they were; a label of 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.connect(this);
    }
}
