package app.data.serializers;

public final class SampleCompanion {
    /**
     * Returns the shared MeasureDeviceSerializer instance.
     */
    public final xd.b_2 serializer() {
        return MeasureDeviceSerializer.INSTANCE;
    }
}
