/*
 * Carries the state of the static BaseBluetoothDevice.removeFromDatabase across a suspension,
 * keeping three strings, an int, the owner and the outer continuation.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelStringContinuation extends ContinuationImpl {
    public Object result;
    public final BaseBluetoothDevice owner;
    public int label;
    public BaseBluetoothDevice savedOwner;
    public Continuation savedContinuation;
    public String savedString;
    public String savedOtherString;
    public String savedThirdString;
    public int savedInt;

    public ModelStringContinuation(BaseBluetoothDevice baseBluetoothDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseBluetoothDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Apart from the owner and this frame, no arguments are passed, so values from before the
        // suspension are kept only in the saved fields.
        return BaseBluetoothDevice.removeFromDatabase(this.owner, this);
    }
}
