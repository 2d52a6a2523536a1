package app.data.serializers;

public final class UnitCompanion {
    /**
     * Returns the shared CheckinResponseSerializer instance.
     */
    public final xd.b_2 serializer() {
        return CheckinResponseSerializer.INSTANCE;
    }
}
