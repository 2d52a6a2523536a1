/*
 * Returns the static AdditionalValueSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class ContainerCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return AdditionalValueSerializer.INSTANCE;
    }
}
