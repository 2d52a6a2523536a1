/*
 * Keeps the state of EasyDens1Device.writeBytes while it is suspended; resuming calls writeBytes
 * again with this object, which picks up the saved fields.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;

public final class CharacteristicWriteContinuation extends ContinuationImpl {
    public int I$0;
    public EasyDens1Device L$0;
    public byte[] L$1;
    public Continuation L$2;
    public Jd.j_2 L$3;
    public byte[] L$4;
    public byte[] L$5;
    public int label;
    public final EasyDens1Device owner;
    public Object result;

    public CharacteristicWriteContinuation(EasyDens1Device easyDens1Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens1Device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells writeBytes this is a resumption of an existing call, not a fresh call
        // bringing a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeBytes(null, this);
    }
}
