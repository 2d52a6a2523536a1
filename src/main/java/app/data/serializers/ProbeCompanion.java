/*
 * Returns the static AppPreferencesSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class ProbeCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return AppPreferencesSerializer.INSTANCE;
    }
}
