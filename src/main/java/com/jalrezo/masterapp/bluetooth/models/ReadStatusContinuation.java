/*
 * Holds the resume state of SmartRefDevice.readZeroAdjustment. Resuming saves the result, sets the
 * sign bit of label and calls readZeroAdjustment on owner, passing this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ReadStatusContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice session;
    public Object result;
    public final SmartRefDevice owner;
    /**
     * This class assigns none of session, channel, completion or savedArg; its own code writes
     * only result and label.
     */
    public Jd.j_2 channel;
    public Kb.c_2 completion;
    public Object savedArg;
    public ReadStatusContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readZeroAdjustment(this);
    }
}
