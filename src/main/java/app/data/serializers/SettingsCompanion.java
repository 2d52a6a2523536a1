package app.data.serializers;

public final class SettingsCompanion {
    /**
     * Returns the shared IngestionEndpointSerializer instance.
     */
    public final xd.b_2 serializer() {
        return IngestionEndpointSerializer.INSTANCE;
    }
}
