/*
 * serializer always returns the single shared GenericResponseSerializer instance.
 */
package com.jalrezo.masterapp.bluetooth.models;

public final class SerializerCompanion {
    public final xd.b_2 serializer() {
        return GenericResponseSerializer.INSTANCE;
    }
}
