/*
 * Returns the static CheckinResponseSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class UnitCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return CheckinResponseSerializer.INSTANCE;
    }
}
