/*
 * Returns the static MeasureDeviceSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class SampleCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return MeasureDeviceSerializer.INSTANCE;
    }
}
