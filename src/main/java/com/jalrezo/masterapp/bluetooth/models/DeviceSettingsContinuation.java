/*
 * Carries the state of BaseMeasurementDevice.applySettings across a suspension, saving a boolean
 * flag and the owner, and re-enters applySettings with this frame when resumed.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceSettingsContinuation extends ContinuationImpl {
    public Object result;
    public final BaseMeasurementDevice owner;
    public int label;
    public od.z_2 savedCallback;
    public BaseMeasurementDevice savedOwner;
    public boolean savedFlag;

    public DeviceSettingsContinuation(BaseMeasurementDevice baseMeasurementDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = baseMeasurementDevice;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null and false, so the original arguments are carried only by the saved
        // fields.
        return this.owner.applySettings(null, false, this);
    }
}
