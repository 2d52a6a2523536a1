package app.data.serializers;

public final class DeviceCompanion {
    /**
     * Returns the shared PremiumStatusSerializer instance.
     */
    public final xd.b_2 serializer() {
        return PremiumStatusSerializer.INSTANCE;
    }
}
