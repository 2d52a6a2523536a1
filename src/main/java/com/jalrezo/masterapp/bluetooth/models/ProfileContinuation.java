/*
 * Stores the suspended state of SmartBaceDevice.saveCalibration, which keeps three ints, a String,
 * three Device2 values and a continuation here between its steps.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import app.brewing.project.Device2;

public final class ProfileContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public SmartBaceDevice L$0;
    public Continuation L$1;
    public Object L$2;
    public String L$3;
    public Cd.c_2 L$4;
    public Device2 L$5;
    public Device2 L$6;
    public Device2 L$7;
    public int label;
    public final SmartBaceDevice owner;
    public Object result;

    public ProfileContinuation(SmartBaceDevice smartBaceDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartBaceDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes saveCalibration resume from label using these saved fields
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCalibration(this);
    }
}
