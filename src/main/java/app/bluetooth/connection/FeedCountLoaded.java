/*
 * Immutable event carrying a loaded feed count, with equality based on that count alone.
 */
package app.bluetooth.connection;

public final class FeedCountLoaded extends FeedEvent {
    public final int feedCount;

    public FeedCountLoaded(int feedCount) {
        this.feedCount = feedCount;
    }

    /**
     * Integer.hashCode returns the value itself, so feedCount 3 hashes to 3, and two instances
     * with count 3 are equal.
     */
    public int hashCode() {
        return Integer.hashCode(this.feedCount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FeedCountLoaded) && this.feedCount == ((FeedCountLoaded) other).feedCount;
    }

    public String toString() {
        return i.a_2.l(new StringBuilder("FeedCountLoaded(feedCount="), this.feedCount, ")");
    }
}
