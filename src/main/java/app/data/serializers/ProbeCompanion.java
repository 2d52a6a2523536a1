package app.data.serializers;

public final class ProbeCompanion {
    /**
     * Returns the shared AppPreferencesSerializer instance.
     */
    public final xd.b_2 serializer() {
        return AppPreferencesSerializer.INSTANCE;
    }
}
