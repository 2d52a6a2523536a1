package app.compose.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Checks the connectivity status of a device using the given ConnectivityManager.
 *
 * This class implements the interface for checking network connectivity using the capability
 * NetworkCapabilities.NET_CAPABILITY_INTERNET provided by the ConnectivityManager.
 */
public final class CapabilityCheck implements ConnectivityCheck {
    public final ConnectivityManager connectivityManager;

    public CapabilityCheck(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isConnected() {
        // The active network may be absent; its capabilities are then expected to come back null.
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(network);

        // Null capabilities count as disconnected. Only the internet capability is tested, not
        // whether it is validated.
        return networkCapabilities != null
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
