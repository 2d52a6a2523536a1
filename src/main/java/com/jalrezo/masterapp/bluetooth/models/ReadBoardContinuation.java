/*
 * Holds the resume state of BaseMeasurementDevice.readBoardInfo. Resuming saves the incoming
 * result, sets the sign bit of label and re-enters the static readBoardInfo with owner and this
 * object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ReadBoardContinuation extends Mb.c_2 {
    public int label;
    public BaseMeasurementDevice target;
    public Object result;
    public final BaseMeasurementDevice owner;
    public ReadBoardContinuation(BaseMeasurementDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set without clearing the other bits, so step 3 turns into -2147483645.
        label |= Integer.MIN_VALUE;
        return BaseMeasurementDevice.readBoardInfo(owner, this);
    }
}
