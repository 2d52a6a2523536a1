package app.compose.support;

public interface ConnectivityCheck {
    /**
     * Shared instance, so callers needing a no-check default need not allocate one.
     */
    AlwaysConnected ALWAYS = new AlwaysConnected();

    /**
     * Checks whether there is an active internet connection available.
     *
     * This function returns `true` if the device is currently connected to the internet,
     * and `false` otherwise.
     *
     * @return `true` if there is an active internet connection, `false` otherwise.
     */
    boolean isConnected();
}
