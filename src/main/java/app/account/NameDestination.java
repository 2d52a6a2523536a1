/*
 * Name destination held in INSTANCE. Equality is by class alone, so any NameDestination matches;
 * the hash is a constant and the string is Name.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class NameDestination extends AccountDestination {
    public static final NameDestination INSTANCE = new NameDestination();
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(23));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NameDestination);
    }

    @Override
    public final int hashCode() {
        return 308779131;
    }

    /**
     * Returns getValue() of the static cachedSerializer cast to xd.b_2, the same lookup every
     * sibling destination uses.
     */
    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Name";
    }
}
