package app.data.serializers;

public final class InstrumentMeasurementsListCompanion {
    /**
     * Returns the shared InstrumentMeasurementsSerializer instance.
     */
    public final xd.b_2 serializer() {
        return InstrumentMeasurementsSerializer.INSTANCE;
    }
}
