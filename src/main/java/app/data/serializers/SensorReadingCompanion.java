package app.data.serializers;

public final class SensorReadingCompanion {
    /**
     * Returns the shared MeasurementSerializer instance.
     */
    public final xd.b_2 serializer() {
        return MeasurementSerializer.INSTANCE;
    }
}
