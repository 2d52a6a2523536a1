package app.data.serializers;

public final class SessionCompanion {
    /**
     * Returns the shared AdditionalValueTypeSerializer instance.
     */
    public final xd.b_2 serializer() {
        return AdditionalValueTypeSerializer.INSTANCE;
    }
}
