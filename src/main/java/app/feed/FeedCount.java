/*
 * Immutable wrapper around an int count, whose equality, hash and text all depend only on that
 * count.
 */
package app.feed;

public final class FeedCount {
    public final int count;

    public FeedCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedCount)) {
            return false;
        }
        return this.count == ((FeedCount) obj).count;
    }

    @Override
    public final int hashCode() {
        // Equal counts give equal hashes, matching equals.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // For a count of 3 this yields FeedCount(count=3).
        return "FeedCount(count=" + this.count + ")";
    }
}
