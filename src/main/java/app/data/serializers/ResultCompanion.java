package app.data.serializers;

public final class ResultCompanion {
    /**
     * Returns the shared ApiProjectSerializer instance.
     */
    public final xd.b_2 serializer() {
        return ApiProjectSerializer.INSTANCE;
    }
}
