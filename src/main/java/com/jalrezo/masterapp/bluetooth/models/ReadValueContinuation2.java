/*
 * Stores the suspended state of SmartRefDevice.updateFirmware, with the device in L$0 and a
 * continuation in L$1.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class ReadValueContinuation2 extends ContinuationImpl {
    public SmartRefDevice L$0;
    public Continuation L$1;
    public int label;
    public final SmartRefDevice owner;
    public Object result;

    public ReadValueContinuation2(SmartRefDevice smartRefDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartRefDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets updateFirmware tell this resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFirmware(this);
    }
}
