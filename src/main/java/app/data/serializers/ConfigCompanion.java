/*
 * Returns the static CheckinRequestSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class ConfigCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return CheckinRequestSerializer.INSTANCE;
    }
}
