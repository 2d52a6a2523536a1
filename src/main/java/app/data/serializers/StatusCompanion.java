package app.data.serializers;

public final class StatusCompanion {
    /**
     * Returns the shared CheckinErrorResponseSerializer instance.
     */
    public final xd.b_2 serializer() {
        return CheckinErrorResponseSerializer.INSTANCE;
    }
}
