/*
 * Carries the state of EasyDens2Device.readLedIntensity across a suspension; L$0 keeps the device
 * and result takes the value delivered on resume.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
    public EasyDens2Device L$0;
    public int label;
    public final EasyDens2Device owner;
    public Object result;

    public CloseContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resumption for readLedIntensity.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readLedIntensity(this);
    }
}
