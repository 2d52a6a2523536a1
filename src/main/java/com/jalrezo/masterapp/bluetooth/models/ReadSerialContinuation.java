/*
 * Holds the resume state of SmartRefDevice.readCachedFlag. Resuming saves the result, sets label's
 * sign bit and re-enters the static readCachedFlag with owner and this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ReadSerialContinuation extends Mb.c_2 {
    public int label;
    public final SmartRefDevice owner;
    public Object result;
    public ReadSerialContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 0 becomes Integer.MIN_VALUE here, with every low bit still zero.
        label |= Integer.MIN_VALUE;
        return SmartRefDevice.readCachedFlag(owner, this);
    }
}
