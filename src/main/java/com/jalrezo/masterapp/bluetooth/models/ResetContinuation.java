/*
 * Holds the resume state of SmartRefDevice.readDeviceInfoService. Resuming saves the result, sets
 * label's sign bit and calls readDeviceInfoService on owner with null and this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ResetContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice target;
    /**
     * These fields, target and channel included, are never written by this class; code elsewhere
     * that holds this object sets them.
     */
    public Jd.n_2 completion;
    public Object result;
    public final SmartRefDevice owner;
    public Kb.c_2 channel;
    public ResetContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readDeviceInfoService(null, this);
    }
}
