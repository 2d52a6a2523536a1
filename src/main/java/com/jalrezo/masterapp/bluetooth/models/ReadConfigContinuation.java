/*
 * Holds the resume state of SmartRefDevice.readLedIntensity. Resuming saves the result, sets the
 * sign bit of label and calls readLedIntensity on owner with this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ReadConfigContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice session;
    public Object result;
    public final SmartRefDevice owner;
    /**
     * This class writes neither session, channel, completion nor savedArg; only result and label
     * change here.
     */
    public Jd.j_2 channel;
    public Kb.c_2 completion;
    public Object savedArg;
    public ReadConfigContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readLedIntensity(this);
    }
}
