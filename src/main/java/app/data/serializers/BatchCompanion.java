/*
 * Returns the static GlobalPreferencesSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class BatchCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return GlobalPreferencesSerializer.INSTANCE;
    }
}
