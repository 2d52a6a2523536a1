/*
 * Avatar destination as a singleton: any AvatarDestination equals any other, hashes to one
 * constant and prints as Avatar.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class AvatarDestination extends AccountDestination {
    public static final AvatarDestination INSTANCE = new AvatarDestination();
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(21));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AvatarDestination);
    }

    @Override
    public final int hashCode() {
        return 30876489;
    }

    /**
     * Reads the static cachedSerializer through Hb.h.getValue and casts the result to xd.b_2.
     */
    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Avatar";
    }
}
