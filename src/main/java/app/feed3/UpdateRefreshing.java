/*
 * Feed list event carrying the refreshing flag. It is sent with true when a refresh starts, and
 * with each state's loading value by a collector whose refreshing field is true. Equality and hash
 * depend only on that flag.
 */
package app.feed3;

public final class UpdateRefreshing extends FeedUpdate {
    public final boolean isRefreshing;

    public UpdateRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateRefreshing) && this.isRefreshing == ((UpdateRefreshing) other).isRefreshing;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    public String toString() {
        return "UpdateRefreshing(isRefreshing=" + this.isRefreshing + ")";
    }
}
