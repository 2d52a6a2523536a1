/*
 * Hands out the shared ProvidedSerializer singleton on every serializer() call.
 */
package app.devices.add;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
