/*
 * Returns the static PremiumStatusSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class DeviceCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return PremiumStatusSerializer.INSTANCE;
    }
}
