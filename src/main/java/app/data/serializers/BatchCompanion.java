package app.data.serializers;

public final class BatchCompanion {
    /**
     * Returns the shared GlobalPreferencesSerializer instance.
     */
    public final xd.b_2 serializer() {
        return GlobalPreferencesSerializer.INSTANCE;
    }
}
