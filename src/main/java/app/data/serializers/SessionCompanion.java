/*
 * Returns the static AdditionalValueTypeSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class SessionCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return AdditionalValueTypeSerializer.INSTANCE;
    }
}
