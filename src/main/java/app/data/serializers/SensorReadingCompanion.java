/*
 * Returns the static MeasurementSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class SensorReadingCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return MeasurementSerializer.INSTANCE;
    }
}
