/*
 * Returns the static InstrumentAssociationApiModelSerializer.INSTANCE as this companion's
 * wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class InstrumentMeasurementCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return InstrumentAssociationApiModelSerializer.INSTANCE;
    }
}
