/*
 * Carries the suspended state of EasyDens1Device.updateFirmware, keeping the device in L$0 and a
 * continuation in L$1.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class ReadStepContinuation extends ContinuationImpl {
    public EasyDens1Device L$0;
    public Continuation L$1;
    public int label;
    public final EasyDens1Device owner;
    public Object result;

    public ReadStepContinuation(EasyDens1Device easyDens1Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens1Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, updateFirmware knows to continue from label rather than begin
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFirmware(this);
    }
}
