/*
 * Returns the static FirmwareUpdateResponseSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class LocationCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return FirmwareUpdateResponseSerializer.INSTANCE;
    }
}
