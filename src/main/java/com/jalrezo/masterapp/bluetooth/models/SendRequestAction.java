/*
 * Builds and encodes one of three fixed requests through the device's jsonParser, picking by kind
 * on every invoke. Only kind and the device are stored; each request object is created anew per
 * call.
 */
package com.jalrezo.masterapp.bluetooth.models;

import com.jalrezo.masterapp.bluetooth.models.helpers.LedRequest;
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenRequest;

/** Encodes a factory reset, stand-by time or LED request as JSON, chosen by {@code kind}. */
public final class SendRequestAction implements Ub.a_2 {
    public final SmartBaceDevice device;
    public final int kind;
    public SendRequestAction(SmartBaceDevice device, int kind) {
        this.kind = kind;
        this.device = device;
}
    @Override public final Object invoke() {
        // kind 0 gives the "freset" ConfigRequest and 1 the DrareFenRequest; any other value, such
        // as 2 or -1, falls through to the LedRequest.
        switch (kind) {
        case 0:
{
        return device.jsonParser.b(ConfigRequest.Companion.serializer(), new ConfigRequest("freset"));
        }
        case 1:
{
        return device.jsonParser.b(DrareFenRequest.Companion.serializer(), new DrareFenRequest(null, null, 3, null));
        }
        default:
{
        return device.jsonParser.b(LedRequest.Companion.serializer(), new LedRequest(null, null, 3, null));
        }
        }
    }
}
