/*
 * Keeps the suspended state of EasyDens1Device.requestUnitSerialNumber, with the device saved in
 * L$0.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

public final class ScanStepContinuation extends ContinuationImpl {
    public EasyDens1Device L$0;
    public int label;
    public final EasyDens1Device owner;
    public Object result;

    public ScanStepContinuation(EasyDens1Device easyDens1Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens1Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so requestUnitSerialNumber continues from label on this
        // same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestUnitSerialNumber(this);
    }
}
