/*
 * Carries the state of the static BaseBluetoothDevice.readModelInfoVia across a suspension, saving
 * the owner and one other object, then re-enters it with this frame.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelFetchContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Nd.a_2 savedByteData;

    public ModelFetchContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes the stored owner, null for the middle argument and this frame.
        return BaseBluetoothDevice.readModelInfoVia(this.owner, null, this);
    }
}
