/*
 * Wraps an int mode. SOFTWARE holds 0 and HARDWARE holds 1, and the public constructor can still
 * create other values.
 */
package app.imagesource;

public final class DecodeMode {
    public static final DecodeMode SOFTWARE = new DecodeMode(0);
    public static final DecodeMode HARDWARE = new DecodeMode(1);
    public final int value;

    public DecodeMode(int value) {
        this.value = value;
    }
}
