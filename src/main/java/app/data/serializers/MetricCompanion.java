/*
 * Returns the static DeviceSerializer.INSTANCE as this companion's wildcard-typed KSerializer.
 */
package app.data.serializers;

public final class MetricCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
