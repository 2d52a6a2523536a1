/*
 * Returns the shared ConfigRequestSerializer instance, typed as KSerializer, on every call.
 */
package com.jalrezo.masterapp.bluetooth.models;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return ConfigRequestSerializer.INSTANCE;
    }
}
