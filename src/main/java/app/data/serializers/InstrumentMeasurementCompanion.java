package app.data.serializers;

public final class InstrumentMeasurementCompanion {
    /**
     * Returns the shared InstrumentAssociationApiModelSerializer instance for this type.
     */
    public final xd.b_2 serializer() {
        return InstrumentAssociationApiModelSerializer.INSTANCE;
    }
}
