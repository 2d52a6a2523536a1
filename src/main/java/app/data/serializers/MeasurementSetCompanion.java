package app.data.serializers;

public final class MeasurementSetCompanion {
    /**
     * Returns the shared LabelSerializer instance.
     */
    public final xd.b_2 serializer() {
        return LabelSerializer.INSTANCE;
    }
}
