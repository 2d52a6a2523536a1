/*
 * Carries the state of BaseBluetoothDevice.checkBlacklist across a suspension, keeping two strings
 * and the owner, and re-enters checkBlacklist with this frame when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProtocolContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public String savedString;
    public String savedOtherString;

    public ProtocolContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so label 1 becomes -2147483647 and the step stays readable.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBlacklist(this);
    }
}
