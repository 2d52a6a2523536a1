/*
 * Lets setDrareFen2 pause and later continue on a single object.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

/**
 * Holds the suspended state of SmartBaceDevice.setDrareFen2. L$0 keeps the device across
 * suspension.
 */
public final class ScanStopContinuation extends ContinuationImpl {
    public SmartBaceDevice L$0;
    public int label;
    public final SmartBaceDevice owner;
    public Object result;

    public ScanStopContinuation(SmartBaceDevice smartBaceDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartBaceDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls setDrareFen2 with null for its first argument and the sign bit set in
        // label, so the method continues from label and takes what it needs from L$0.
        return this.owner.setDrareFen2(null, this);
    }
}
