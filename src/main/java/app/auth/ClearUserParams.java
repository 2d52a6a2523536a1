/*
 * Immutable parameter carrying one flag, clearCurrentUserID, with value equality, a matching hash
 * and a readable text form.
 */
package app.auth;

public final class ClearUserParams {
    public final boolean clearCurrentUserID;

    public ClearUserParams(boolean z) {
        this.clearCurrentUserID = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearUserParams)) {
            return false;
        }
        ClearUserParams clearUserParams = (ClearUserParams) obj;
        // Two instances are equal exactly when their flags match; Boolean.hashCode keeps the hash
        // consistent with this, giving 1231 for true and 1237 for false.
        return this.clearCurrentUserID == clearUserParams.clearCurrentUserID;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.clearCurrentUserID);
    }

    @Override
    public final String toString() {
        return "Params(clearCurrentUserID=" + this.clearCurrentUserID + ")";
    }
}
