/*
 * Field-less UpdateEvent offered as the shared INSTANCE; equals treats any two DeviceDisconnected
 * objects as equal and hashCode returns one fixed constant, so value comparisons match the
 * singleton.
 */
package app.firmwareupdate;

public final class DeviceDisconnected extends UpdateEvent {
    public static final DeviceDisconnected INSTANCE = new DeviceDisconnected();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceDisconnected)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1709345553;
    }

    @Override
    public final String toString() {
        return "DeviceDisconnected";
    }
}
