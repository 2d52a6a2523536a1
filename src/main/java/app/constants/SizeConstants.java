package app.constants;

/**
 * Constants related to size dimensions.
 */
public abstract class SizeConstants {
    /**
     * Large size.
     */
    public static final float largeSize = 3 << 4;
    /**
     * Small size.
     */
    public static final float smallSize = 3 << 3;
}
