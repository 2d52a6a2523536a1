/*
 * Immutable feed action requesting a new feed count, compared by that count alone.
 */
package app.bluetooth.connection;

public final class UpdateFeedCount extends FeedAction {
    public final int feedCount;

    public UpdateFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    /**
     * Integer.hashCode yields the count itself, so UpdateFeedCount(5) hashes to 5 and equals any
     * other UpdateFeedCount(5).
     */
    public int hashCode() {
        return Integer.hashCode(this.feedCount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UpdateFeedCount) && this.feedCount == ((UpdateFeedCount) other).feedCount;
    }

    public String toString() {
        return i.a_2.l(new StringBuilder("UpdateFeedCount(feedCount="), this.feedCount, ")");
    }
}
