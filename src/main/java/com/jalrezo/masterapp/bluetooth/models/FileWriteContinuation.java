/*
 * Keeps a SmartBaceDevice and a File across suspensions of downloadFirmware. It resumes through
 * the static SmartBaceDevice.downloadFirmware, passing outer as the device.
 */
package com.jalrezo.masterapp.bluetooth.models;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public SmartBaceDevice device;
    public File file;
    public Object result;
    public int label;
    public final SmartBaceDevice outer;

    public FileWriteContinuation(SmartBaceDevice outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The middle argument is null on resumption, so any File still needed must be held in this
        // frame.
        return SmartBaceDevice.downloadFirmware(outer, null, this);
    }
}
