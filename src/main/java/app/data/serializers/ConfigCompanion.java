package app.data.serializers;

public final class ConfigCompanion {
    /**
     * Returns the shared CheckinRequestSerializer instance.
     */
    public final xd.b_2 serializer() {
        return CheckinRequestSerializer.INSTANCE;
    }
}
