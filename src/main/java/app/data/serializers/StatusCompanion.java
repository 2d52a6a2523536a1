/*
 * Returns the static CheckinErrorResponseSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class StatusCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return CheckinErrorResponseSerializer.INSTANCE;
    }
}
