/*
 * Coroutine body that logs a SmartRefDevice's last error and warning at debug level, then
 * publishes them into two of its state holders. create makes a fresh instance per start, and
 * invoke builds one and runs its body at once with Unit. invokeSuspend does all the work without
 * ever suspending.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants$Error;
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants$Warning;
import com.jalrezo.masterapp.enums.LogLevel;

import config.DeviceSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import logging.DeviceLog;

public final class ErrorStateLogger extends SuspendLambda implements Function2 {
    public final SmartRefDevice device;

    public ErrorStateLogger(SmartRefDevice device, Continuation completion) {
        super(2, completion);
        this.device = device;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ErrorStateLogger(device, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CoroutineScope scope = (CoroutineScope) p0;
        Continuation completion = (Continuation) p1;
        // Each invoke goes through create, so every run works on a fresh instance that shares only
        // the device.
        ErrorStateLogger logger = (ErrorStateLogger) create(scope, completion);
        Unit result = Unit.INSTANCE;
        logger.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, before anything is logged or published.
        ResultKt.throwOnFailure(o);
        SmartRefDevice device = this.device;
        DeviceSettings settings = device.settings;

        SmartRefConstants$Error err = device.lastError;
        SmartRefConstants$Warning warn = device.lastWarning;
        LogLevel level = LogLevel.debug;

        DeviceLog.log(settings, "setting error to " + err + " and warning to " + warn, level, "SmartRef1");

        // lastError is published to lastMeasurementState and lastWarning to pendingCommandState,
        // after the log line is written.
        device.lastMeasurementState.setValue(device.lastError);
        device.pendingCommandState.setValue(device.lastWarning);

        return Unit.INSTANCE;
    }
}
