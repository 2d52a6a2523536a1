/*
 * Returns the static ApiAbvRecordingSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class HeaderCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return ApiAbvRecordingSerializer.INSTANCE;
    }
}
