/*
 * Holds the resume state of FirmwareUpdateDevice.isUpdateAvailable. Resuming saves the incoming
 * result, sets the sign bit of label and re-enters the static isUpdateAvailable with owner and
 * this object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ScanContinuation2 extends Mb.c_2 {
    public int label;
    public FirmwareUpdateDevice target;
    public Object result;
    public final FirmwareUpdateDevice owner;
    public ScanContinuation2(FirmwareUpdateDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The label keeps its low bits and gains only the sign bit, so 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return FirmwareUpdateDevice.isUpdateAvailable(owner, this);
    }
}
