/*
 * Pairs an enabled flag with a sample size. DEFAULT is disabled with sample size 0.
 */
package app.imagesource;

public final class SourceOptions {
    public static final SourceOptions DEFAULT = new SourceOptions(false, 0);
    public final boolean enabled;
    public final int sampleSize;

    public SourceOptions(boolean enabled, int sampleSize) {
        this.enabled = enabled;
        this.sampleSize = sampleSize;
    }
}
