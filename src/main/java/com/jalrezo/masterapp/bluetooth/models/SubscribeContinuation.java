/*
 * Stores the suspended state of EasyDens2Device.readResponse, including a byte array in L$1 and a
 * continuation in L$2.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class SubscribeContinuation extends ContinuationImpl {
    public EasyDens2Device L$0;
    public byte[] L$1;
    public Continuation L$2;
    public Jd.j_2 L$3;
    public Object L$4;
    public int label;
    public final EasyDens2Device owner;
    public Object result;

    public SubscribeContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // readResponse gets null here, so any bytes it needs after resuming have to be kept in
        // L$1.
        return this.owner.readResponse(null, this);
    }
}
