/*
 * Defers the encoding of one ConfigRequest until invoke runs, using the jsonParser of the device
 * given at construction. Each invoke passes the companion's serializer and the stored request to
 * that parser and returns its output.
 */
package com.jalrezo.masterapp.bluetooth.models;

/** Encodes the config request as JSON with the device's parser. */
public final class SendConfigAction implements Ub.a_2 {
    public final ConfigRequest request;
    public final SmartBaceDevice device;
    public final int kind;
    public SendConfigAction(SmartBaceDevice device, ConfigRequest request, int kind) {
        this.kind = kind;
        this.device = device;
        this.request = request;
}
    @Override public final Object invoke() {
        switch (kind) {
        case 0:
{
        // The device's parser field is read when invoke runs, not when this object is built.
        return device.jsonParser.b(ConfigRequest.Companion.serializer(), request);
        }
        default:
{
        return device.jsonParser.b(ConfigRequest.Companion.serializer(), request);
        }
        }
    }
}
