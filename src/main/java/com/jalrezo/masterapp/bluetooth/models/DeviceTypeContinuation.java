/*
 * Keeps a FirmwareUpdateDevice, its DeviceType and an index across suspensions of
 * getLatestFirmwareUrl, and re-enters that method when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.enums.DeviceType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceTypeContinuation extends ContinuationImpl {
    public FirmwareUpdateDevice device;
    public DeviceType deviceType;
    public int index;
    public Object result;
    public int label;
    public final FirmwareUpdateDevice outer;

    public DeviceTypeContinuation(FirmwareUpdateDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    /**
     * A FirmwareUpdateNotAvailableException thrown by getLatestFirmwareUrl passes straight out to
     * whoever resumes this frame.
     */
    @Override
    public final Object invokeSuspend(Object result) throws FirmwareUpdateNotAvailableException {
        this.result = result;
        this.label |= 0x80000000;
        return outer.getLatestFirmwareUrl(this);
    }
}
