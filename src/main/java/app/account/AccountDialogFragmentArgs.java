/*
 * Holds the account dialog's two required boolean arguments and rebuilds them from a navigation
 * Bundle. Equality is by value, so two instances with the same flags compare and hash alike.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class AccountDialogFragmentArgs implements NavArgs {
    public final boolean isLoggedIn;
    public final boolean hasTooManyDevices;

    public AccountDialogFragmentArgs(boolean isLoggedIn, boolean hasTooManyDevices) {
        this.isLoggedIn = isLoggedIn;
        this.hasTooManyDevices = hasTooManyDevices;
    }

    public static final AccountDialogFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so the bundle unpacks its contents with this
        // app's classes.
        bundle.setClassLoader(AccountDialogFragmentArgs.class.getClassLoader());
        // Both keys are required, and a missing key throws IllegalArgumentException. isLoggedIn is
        // checked first, so a bundle that lacks both keys reports isLoggedIn.
        if (!bundle.containsKey("isLoggedIn")) {
            throw new IllegalArgumentException("Required argument \"isLoggedIn\" is missing and does not have an android:defaultValue");
        }
        boolean isLoggedIn = bundle.getBoolean("isLoggedIn");
        if (!bundle.containsKey("hasTooManyDevices")) {
            throw new IllegalArgumentException("Required argument \"hasTooManyDevices\" is missing and does not have an android:defaultValue");
        }
        return new AccountDialogFragmentArgs(isLoggedIn, bundle.getBoolean("hasTooManyDevices"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountDialogFragmentArgs)) {
            return false;
        }
        AccountDialogFragmentArgs accountDialogFragmentArgs = (AccountDialogFragmentArgs) obj;
        return this.isLoggedIn == accountDialogFragmentArgs.isLoggedIn && this.hasTooManyDevices == accountDialogFragmentArgs.hasTooManyDevices;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as hash(isLoggedIn) * 31 + hash(hasTooManyDevices). For (true, false)
        // that is 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.isLoggedIn) * 31) + Boolean.hashCode(this.hasTooManyDevices);
    }

    @Override
    public final String toString() {
        return "AccountDialogFragmentArgs(isLoggedIn=" + this.isLoggedIn + ", hasTooManyDevices=" + this.hasTooManyDevices + ")";
    }
}
