/*
 * Immutable pair of longs; the constructor takes offset first.
 */
package app.support.model;

public final class Extent {
    public final long endAddress;
    public final long offset;

    public Extent(long offset, long endAddress) {
        this.offset = offset;
        this.endAddress = endAddress;
    }
}
