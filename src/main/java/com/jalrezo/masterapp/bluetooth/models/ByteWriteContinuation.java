/*
 * Carries the state of EasyDens2Device.writeBytes across a suspension, saving a string, a byte
 * array and the owner, and resumes by re-entering writeBytes with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteWriteContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;
    public Jd.j_2 savedDataFlow;
    public EasyDens2Device savedOwner;
    public String savedString;
    public byte[] savedBytes;

    public ByteWriteContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and this frame as the continuation.
        return this.owner.writeBytes(null, this);
    }
}
