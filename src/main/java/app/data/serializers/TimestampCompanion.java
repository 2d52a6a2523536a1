/*
 * Returns the static ImageResponseSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class TimestampCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return ImageResponseSerializer.INSTANCE;
    }
}
