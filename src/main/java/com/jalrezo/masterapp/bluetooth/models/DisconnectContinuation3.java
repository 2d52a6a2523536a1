/*
 * Holds the resume state of BaseMeasurementDevice.disconnectDevice. Resuming saves the result,
 * sets the sign bit of label and re-enters disconnectDevice for owner with null, false and this
 * object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class DisconnectContinuation3 extends Mb.c_2 {
    public int label;
    public BaseMeasurementDevice target;
    public Object result;
    public final BaseMeasurementDevice owner;
    /**
     * Apart from result and label, this class never assigns these fields, including device,
     * completion and autoReconnect.
     */
    public od.z_2 device;
    public Kb.c_2 completion;
    public boolean autoReconnect;
    public DisconnectContinuation3(BaseMeasurementDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return BaseMeasurementDevice.disconnectDevice(owner, null, false, this);
    }
}
