/*
 * Lists the eight resampling modes an axis can use.
 */
package app.chart.axis;

public enum ResamplingMode {
    None,
    MinMax,
    Mid,
    Max,
    Min,
    Auto,
    Cluster2D,
    MinMaxWithUnevenSpacing
}
