/*
 * Returns the static IngestionEndpointSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class SettingsCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return IngestionEndpointSerializer.INSTANCE;
    }
}
