/*
 * Carries the suspended state of EasyDens2Device.deleteDevice, keeping the device in L$0 and a
 * continuation in L$1 while the call is paused.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class DisconnectContinuation2 extends ContinuationImpl {
    public EasyDens2Device L$0;
    public Continuation L$1;
    public int label;
    public final EasyDens2Device owner;
    public Object result;

    public DisconnectContinuation2(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption for deleteDevice.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteDevice(this);
    }
}
