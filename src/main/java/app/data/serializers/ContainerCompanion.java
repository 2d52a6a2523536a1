package app.data.serializers;

public final class ContainerCompanion {
    /**
     * Returns the shared AdditionalValueSerializer instance.
     */
    public final xd.b_2 serializer() {
        return AdditionalValueSerializer.INSTANCE;
    }
}
