/*
 * Returns the static FirmwareUpdateRequestSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class ValueCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return FirmwareUpdateRequestSerializer.INSTANCE;
    }
}
