/*
 * Carries the state of BaseBluetoothDevice.updateDeviceRecord across a suspension, keeping a
 * string, the savedRecord object, another object, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelInitContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Continuation savedContinuation;
    public String savedString;
    public Object savedObject;
    public D4.g_2 savedRecord;

    public ModelInitContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // updateDeviceRecord is an instance method, so it is called on owner with just this frame.
        return this.owner.updateDeviceRecord(this);
    }
}
