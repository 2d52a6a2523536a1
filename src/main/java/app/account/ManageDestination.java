/*
 * Manage destination as a singleton: all ManageDestination objects are equal, share one fixed hash
 * and print as Manage.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class ManageDestination extends AccountDestination {
    public static final ManageDestination INSTANCE = new ManageDestination();
    /**
     * Created with ViewModelStoreKey(22); each sibling destination passes its own number, from 20
     * through 26.
     */
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(22));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ManageDestination);
    }

    @Override
    public final int hashCode() {
        return 355401557;
    }

    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Manage";
    }
}
