/*
 * Immutable event that carries a single loading flag and is compared by value.
 */
package app.subscription;

public final class UpdateIsLoading extends ViewAction {
    public final boolean isLoading;

    public UpdateIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Equality depends only on isLoading, so two UpdateIsLoading(true) instances are equal and
     * share a Boolean.hashCode value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsLoading)) {
            return false;
        }
        return this.isLoading == ((UpdateIsLoading) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.auth.a_2.l(new StringBuilder("UpdateIsLoading(isLoading="), this.isLoading, ")");
    }
}
