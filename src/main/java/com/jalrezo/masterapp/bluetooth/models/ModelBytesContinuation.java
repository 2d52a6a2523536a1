/*
 * Carries the state of the static BaseBluetoothDevice.encryptWith across a suspension, saving a
 * byte array and the owner, and re-enters encryptWith when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelBytesContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Nd.a_2 savedByteData;
    public byte[] savedBytes;

    public ModelBytesContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The static method receives the owner explicitly, null for its second argument and this
        // frame as the continuation.
        return BaseBluetoothDevice.encryptWith(this.owner, null, this);
    }
}
