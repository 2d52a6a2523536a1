/*
 * Holds an exact size in pixels as an immutable value whose equality, hash and text form rest on
 * px alone.
 */
package app.ui.size;

public final class Pixels implements SizeSpec {
    public final int px;

    public Pixels(int px) {
        this.px = px;
    }

    @Override
    public final boolean equals(Object o) {
        // Null or any object that is not a Pixels gives false; otherwise equal px alone decides.
        boolean isPixels = o instanceof Pixels;
        boolean result = false;
        if (isPixels) {
            int otherPx = ((Pixels) o).px;
            if (px == otherPx) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(px);
    }

    @Override
    public final String toString() {
        return "Pixels(px=" + px + ")";
    }
}
