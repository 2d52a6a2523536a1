/*
 * Settings event carrying one can-connect flag, with equality and hash based only on that flag.
 */
package app.settings.sync;

public final class UpdateCanConnectEvent extends SettingsEvent {
    public final boolean canConnect;

    public UpdateCanConnectEvent(boolean z) {
        this.canConnect = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCanConnectEvent)) {
            return false;
        }
        // Two events are equal exactly when their flags match, so events built from the same value
        // compare equal.
        return this.canConnect == ((UpdateCanConnectEvent) obj).canConnect;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canConnect);
    }

    @Override
    public final String toString() {
        return "UpdateCanConnectSmartBace(canConnect=" + this.canConnect + ")";
    }
}
