/*
 * Carries the state of the static BaseBluetoothDevice.resetConnection across a suspension, saving
 * only the owner besides the resumed value and the label.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelHashContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;

    public ModelHashContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only the top bit of label changes, so 1 becomes -2147483647 and the step survives the
        // re-entry.
        return BaseBluetoothDevice.resetConnection(this.owner, this);
    }
}
