package app.data.serializers;

public final class MetricCompanion {
    /**
     * Returns the shared DeviceSerializer instance.
     */
    public final xd.b_2 serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
