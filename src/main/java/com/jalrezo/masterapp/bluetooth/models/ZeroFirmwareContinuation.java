/*
 * Carries the state of EasyDens2Device.setZeroAdjustment across a suspension, saving no locals
 * beyond the resumed value and the label.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZeroFirmwareContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;

    public ZeroFirmwareContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with 0.0 for both double arguments, so any values passed first are not carried
        // by this frame.
        return this.owner.setZeroAdjustment(0.0d, 0.0d, this);
    }
}
