/*
 * Orientation choices for an axis: horizontal, two vertical variants, and automatic.
 */
package app.chart2;

public enum AxisOrientation {
   Horizontal,
   Vertical,
   VerticalFlipped,
   Auto;
}
