package app.data.serializers;

public final class HeaderCompanion {
    /**
     * Returns the shared ApiAbvRecordingSerializer instance.
     */
    public final xd.b_2 serializer() {
        return ApiAbvRecordingSerializer.INSTANCE;
    }
}
