/*
 * Carries the state of EasyDens2Device.updateFirmware across a suspension with no saved locals,
 * only the resumed value and the label, and re-enters updateFirmware with itself.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.throwables.DeviceFirmwareException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirmwareCheckContinuation extends ContinuationImpl {
    public Object result;
    public final EasyDens2Device owner;
    public int label;

    public FirmwareCheckContinuation(EasyDens2Device easyDens2Device, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = easyDens2Device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws DeviceFirmwareException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFirmware(this);
    }
}
