/*
 * Holds the resume state of BaseMeasurementDevice.connectDevice. Resuming saves the result, flags
 * label with its sign bit and re-enters connectDevice for owner, passing null, false and this
 * object.
 */
package com.jalrezo.masterapp.bluetooth.models;

/**
 * Auto-generated continuation class for suspend function.
 */
public final class ConnectContinuation3 extends Mb.c_2 {
    public int label;
    public BaseMeasurementDevice target;
    public Object result;
    public final BaseMeasurementDevice owner;
    /**
     * This class writes only result and label. The device, timeout, completion, retries and
     * autoReconnect fields are set and read by whatever code holds this object.
     */
    public od.z_2 device;
    public double timeout;
    public Kb.c_2 completion;
    public int retries;
    public boolean autoReconnect;
    public ConnectContinuation3(BaseMeasurementDevice owner, Mb.c_2 completion) {
super(completion);
        this.owner = owner;
}
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return BaseMeasurementDevice.connectDevice(owner, null, false, this);
    }
}
