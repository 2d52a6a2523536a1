/*
 * Carries the state of the static BaseBluetoothDevice.readSettings across a suspension, saving the
 * owner and the outer continuation, and re-enters readSettings with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelWriteContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Continuation savedContinuation;

    public ModelWriteContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit, so label 2 becomes -2147483646 and its step is kept.
        this.label |= Integer.MIN_VALUE;
        return BaseBluetoothDevice.readSettings(this.owner, this);
    }
}
