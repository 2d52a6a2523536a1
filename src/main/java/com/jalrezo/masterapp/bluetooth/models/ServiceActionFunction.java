/*
 * A no-argument callback over a BaseBluetoothDevice and one argument whose type depends on kind.
 * Kind 0 unregisters a DFU progress listener from the device's context and returns Unit. Every
 * other kind encodes a DrareFenRequest built from the text blestandby and the enum's seconds,
 * using the device's JSON parser.
 */
package com.jalrezo.masterapp.bluetooth.models;

import android.content.Context;

import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenRequest;
import com.jalrezo.masterapp.enums.DrareFenEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializationStrategy;

import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public final class ServiceActionFunction implements Function0 {
    public final int kind;
    public final BaseBluetoothDevice device;
    public final Object argument;

    public ServiceActionFunction(BaseBluetoothDevice device, Object argument, int kind) {
        this.kind = kind;
        this.device = device;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a FirmwareUpdateDevice and a DfuProgressListener argument; any
                // other types fail with ClassCastException.
                FirmwareUpdateDevice dev0 = (FirmwareUpdateDevice) device;
                Context context0 = dev0.getContext();
                DfuProgressListener listener0 = (DfuProgressListener) this.argument;

                // After this call the listener stops receiving DFU progress callbacks for this
                // context.
                DfuServiceListenerHelper.unregisterProgressListener(context0, listener0);
                break;
            }
            default: {
                // Other kinds require a SmartBaceDevice and a DrareFenEnum argument. The result
                // is the encoded request, not Unit.
                SmartBaceDevice dev1 = (SmartBaceDevice) device;
                SerializationStrategy ser0 = DrareFenRequest.Companion.serializer();
                DrareFenEnum req = (DrareFenEnum) this.argument;
                Integer ti = req.getSeconds();
                return dev1.getJsonParser().encodeToString(ser0, new DrareFenRequest("blestandby", ti));
            }
        }
        return Unit.INSTANCE;
    }
}
