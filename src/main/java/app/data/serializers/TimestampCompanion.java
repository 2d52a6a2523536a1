package app.data.serializers;

public final class TimestampCompanion {
    /**
     * Returns the shared ImageResponseSerializer instance.
     */
    public final xd.b_2 serializer() {
        return ImageResponseSerializer.INSTANCE;
    }
}
