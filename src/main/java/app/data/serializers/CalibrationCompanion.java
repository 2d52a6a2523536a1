package app.data.serializers;

public final class CalibrationCompanion {
    /**
     * Returns the shared UserPreferencesSerializer instance.
     */
    public final xd.b_2 serializer() {
        return UserPreferencesSerializer.INSTANCE;
    }
}
