/*
 * Stores the suspended state of SmartRefDevice.sendControlCommand, with the command kept in L$1
 * and a continuation in L$2.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Kb.Continuation;
import Mb.ContinuationImpl;
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants$ControlCommand;

public final class CommandContinuation extends ContinuationImpl {
    public SmartRefDevice L$0;
    public SmartRefConstants$ControlCommand L$1;
    public Continuation L$2;
    public Jd.j_2 L$3;
    public Object L$4;
    public int label;
    public final SmartRefDevice owner;
    public Object result;

    public CommandContinuation(SmartRefDevice smartRefDevice, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = smartRefDevice;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // sendControlCommand gets null for the command here, so any command needed after
        // resumption has to be kept in L$1.
        return this.owner.sendControlCommand(null, this);
    }
}
