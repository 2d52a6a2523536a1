/*
 * Returns the static InstrumentMeasurementsSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class InstrumentMeasurementsListCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return InstrumentMeasurementsSerializer.INSTANCE;
    }
}
