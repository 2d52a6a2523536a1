/*
 * Defers the encoding of a ConfigRequest until invoke runs, using a serializer supplied by the
 * caller instead of the companion's. Each invoke passes both to the device's jsonParser and
 * returns the result.
 */
package com.jalrezo.masterapp.bluetooth.models;

/** Encodes the config request as JSON with the given serializer. */
public final class SendConfigRequestAction implements Ub.a_2 {
    public final ConfigRequest request;
    public final xd.b_2 serializer;
    public final SmartBaceDevice device;
    public SendConfigRequestAction(SmartBaceDevice device, xd.b_2 serializer, ConfigRequest request) {
        this.device = device;
        this.serializer = serializer;
        this.request = request;
}
    @Override public final Object invoke() {
        return device.jsonParser.b(serializer, request);
    }
}
