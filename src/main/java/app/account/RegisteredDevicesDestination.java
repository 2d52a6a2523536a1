/*
 * Registered-devices destination as a singleton: any two instances are equal, the hash is one
 * negative constant and toString gives RegisteredDevices.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class RegisteredDevicesDestination extends AccountDestination {
    public static final RegisteredDevicesDestination INSTANCE = new RegisteredDevicesDestination();
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(25));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RegisteredDevicesDestination);
    }

    @Override
    public final int hashCode() {
        return -1292814325;
    }

    /**
     * Uses the same serializer lookup as the siblings: the static object built with
     * ViewModelStoreKey(25), read through Hb.h.getValue.
     */
    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "RegisteredDevices";
    }
}
