package app.data.serializers;

public final class ValueCompanion {
    /**
     * Returns the shared FirmwareUpdateRequestSerializer instance.
     */
    public final xd.b_2 serializer() {
        return FirmwareUpdateRequestSerializer.INSTANCE;
    }
}
