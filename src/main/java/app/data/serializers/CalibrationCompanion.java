/*
 * Returns the static UserPreferencesSerializer.INSTANCE as this companion's wildcard-typed
 * KSerializer.
 */
package app.data.serializers;

public final class CalibrationCompanion {
    public final kotlinx.serialization.KSerializer<?> serializer() {
        return UserPreferencesSerializer.INSTANCE;
    }
}
