/*
 * Holds the resume state of SmartRefDevice.readWarnings. Resuming saves the result, sets the sign
 * bit of label and re-enters the static readWarnings with owner, null and this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class SaveConfigContinuation extends Mb.c_2 {
    public int label;
    public SmartRefDevice target;
    public Object result;
    public final SmartRefDevice owner;
    public SaveConfigContinuation(SmartRefDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step bits survive the OR; a label of 4 becomes -2147483644.
        label |= Integer.MIN_VALUE;
        return SmartRefDevice.readWarnings(owner, null, this);
    }
}
