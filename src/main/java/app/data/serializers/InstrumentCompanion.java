/*
 * Returns the static InstrumentSerializer.INSTANCE as this companion's wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class InstrumentCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return InstrumentSerializer.INSTANCE;
    }
}
