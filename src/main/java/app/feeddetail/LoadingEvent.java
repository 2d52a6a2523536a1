/*
 * Value event carrying one loading flag, and it is compared and hashed by that flag alone.
 */
package app.feeddetail;

public final class LoadingEvent extends FeedDetailState2 {
    public final boolean isLoading;

    public LoadingEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof LoadingEvent)) {
            return false;
        }
        LoadingEvent lIsLoading = (LoadingEvent) that;
        // Two distinct instances with the same flag are equal, which matches hashCode because it
        // depends only on isLoading.
        return isLoading == lIsLoading.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        // The printed name is UpdateLoading, not the class name.
        return "UpdateLoading(isLoading=" + isLoading + ")";
    }
}
