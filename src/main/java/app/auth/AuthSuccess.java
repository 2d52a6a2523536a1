/*
 * Value holder for one l_2 credential; equality, hash and text all come from that single field.
 */
package app.auth;

import S8.l_2;

public final class AuthSuccess {
    public final l_2 authCredential;

    public AuthSuccess(l_2 authCredential) {
        this.authCredential = authCredential;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthSuccess)) {
            return false;
        }
        AuthSuccess authSuccess = (AuthSuccess) obj;
        // Calls equals on the stored credential, so authCredential must not be null; hashCode has
        // the same requirement.
        if (!this.authCredential.equals(authSuccess.authCredential)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.authCredential.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(authCredential=" + this.authCredential + ")";
    }
}
