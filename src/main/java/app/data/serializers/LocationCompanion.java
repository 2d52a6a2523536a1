package app.data.serializers;

public final class LocationCompanion {
    /**
     * Returns the shared FirmwareUpdateResponseSerializer instance.
     */
    public final xd.b_2 serializer() {
        return FirmwareUpdateResponseSerializer.INSTANCE;
    }
}
