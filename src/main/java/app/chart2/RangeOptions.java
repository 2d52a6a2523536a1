/*
 * Plain holder of animation, enable and inversion flags plus minimum and maximum sizes; it has no
 * logic.
 */
package app.chart2;

public final class RangeOptions {
   public boolean isAnimated;
   public boolean isEnabled;
   public boolean isInverted;
   public int maxSize;
   public int minSize;
}
