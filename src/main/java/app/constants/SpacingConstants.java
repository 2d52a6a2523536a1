package app.constants;

/**
 * Spacing constants.
 */
public abstract class SpacingConstants {
    /**
     * Small spacing.
     */
    public static final float smallSpacing = 1 << 3;
    /**
     * Medium spacing.
     */
    public static final float mediumSpacing = 1 << 4;
    /**
     * Large spacing.
     */
    public static final float largeSpacing = 10;
}
