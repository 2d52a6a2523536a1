package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

/**
 * Holds the suspended state of EasyDens2Device.readDrareFen across suspension.
 */
public final class DescribeContinuation extends ContinuationImpl {
    public EasyDens2Device L$0;
    public int label;
    public final EasyDens2Device owner;
    public Object result;

    public DescribeContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so readDrareFen reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readDrareFen(this);
    }
}
