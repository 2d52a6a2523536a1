package app.compose.support;

/**
 * Represents a connectivity check implementation that always indicates that
 * the device is connected.
 */
public final class AlwaysConnected implements ConnectivityCheck {

    /**
     * Always reports connected, without querying the device.
     */
    @Override
    public boolean isConnected() {
        return true;
    }
}
