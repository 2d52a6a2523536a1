/*
 * Returns the shared AssociateInstrumentSerializer instance as this type's serializer.
 */
package app.instruments;

import kotlinx.serialization.KSerializer;

public final class ConnectionSerializerHolder {
    public final KSerializer serializer() {
        return AssociateInstrumentSerializer.INSTANCE;
    }
}
