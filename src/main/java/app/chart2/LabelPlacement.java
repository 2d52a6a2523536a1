/*
 * Placement choices for axis labels: inside, one of four sides, or automatic.
 */
package app.chart2;

public enum LabelPlacement {
   Inside,
   Left,
   Right,
   Top,
   Bottom,
   Auto;
}
