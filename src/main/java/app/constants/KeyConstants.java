package app.constants;

/**
 * Packed values built with {@code y.c_2.r}.
 */
public abstract class KeyConstants {
    /**
     * Each mask and shift comes from y.c_2.r with a different argument, so every constant here is
     * computed when the class is initialized.
     */
    public static final long maskLow = y.c_2.r(17);
    public static final long maskMid = y.c_2.r(15);
    public static final long maskHigh = y.c_2.r(13);
    public static final long maskTop = y.c_2.r(55);

    /**
     * The shift values are built the same way as the masks.
     */
    public static final long shiftSmall = y.c_2.r(40);
    public static final long shiftMedium = y.c_2.r(28);
    public static final long shiftLarge = y.c_2.r(22);

    /**
     * Same value as maskLow.
     */
    public static final long defaultMask = maskLow;
    /**
     * Same value as maskMid.
     */
    public static final long mask = maskMid;
    /**
     * The alias for defaultMask.
     */
    public static final long maskAlias = defaultMask;

    /**
     * This is computed independently of the alias chain above.
     */
    public static final long timeoutMask = y.c_2.r(19);
}
