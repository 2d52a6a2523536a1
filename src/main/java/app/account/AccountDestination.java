/*
 * Abstract base shared by the account destinations. Its companion's serializer() reads the object
 * stored once in the static cachedSerializer field.
 */
package app.account;

import app.compose.support.ViewModelStoreKey;

@xd.g_2
public abstract class AccountDestination {
    public static final AccountDestinationCompanion Companion = new AccountDestinationCompanion();
    public static final Object cachedSerializer = y.c_2.z(Hb.i_2.PUBLICATION, new ViewModelStoreKey(20));
}
