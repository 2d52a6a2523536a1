/*
 * Carries the suspended state of SmartRefDevice.startWarningNotifications, with the device kept in
 * L$0.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Mb.ContinuationImpl;

public final class ServiceStepContinuation extends ContinuationImpl {
    public SmartRefDevice L$0;
    public Ub.n_2 L$1;
    public int label;
    public final SmartRefDevice owner;
    public Object result;

    public ServiceStepContinuation(SmartRefDevice smartRefDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartRefDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null on resume, so the method has to rely on label and the
        // saved fields.
        return this.owner.startWarningNotifications(null, null, this);
    }
}
