/*
 * Immutable pair of longs; the constructor takes width first, although height is declared first.
 */
package app.support.model;

public final class Dimensions {
    public final long height;
    public final long width;

    public Dimensions(long width, long height) {
        this.width = width;
        this.height = height;
    }
}
