/*
 * Paywall destination as one shared instance whose equals accepts any PaywallDestination, with a
 * fixed hash code and string.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class PaywallDestination extends AccountDestination {
    public static final PaywallDestination INSTANCE = new PaywallDestination();
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(24));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PaywallDestination);
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, because all instances are equal to each
        // other.
        return 805866114;
    }

    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Paywall";
    }
}
