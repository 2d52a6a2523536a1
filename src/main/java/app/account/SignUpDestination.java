/*
 * Sign-up destination kept as INSTANCE: any SignUpDestination equals it, hashes to one constant
 * and prints SignUp.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public final class SignUpDestination extends AccountDestination {
    public static final SignUpDestination INSTANCE = new SignUpDestination();
    /**
     * Initialised once per class load with ViewModelStoreKey(26); serializer() reads it through
     * Hb.h.getValue.
     */
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(26));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SignUpDestination);
    }

    @Override
    public final int hashCode() {
        return 534368040;
    }

    public final xd.b_2 serializer() {
        return (xd.b_2) ((Hb.h) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "SignUp";
    }
}
