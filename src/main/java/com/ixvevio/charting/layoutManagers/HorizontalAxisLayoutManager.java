/*
 * Measures and places a group of vertical axes according to direction. With direction 0, their
 * summed widths go to leftAxesSize, and they are laid out rightward from the first layoutAxes
 * argument. With any other direction, the sum goes to leftMargin, and they are laid out leftward
 * from the third argument. In both cases, the largest top and bottom margins among the axes raise
 * the shared vertical margins.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.AxisBase;
import axismodel.AxisLayoutMetrics;

public final class HorizontalAxisLayoutManager extends AxisLayoutManager
{
    public final int direction;

    public HorizontalAxisLayoutManager(int direction)
    {
        this.direction = direction;
    }

    public final void measureAxes(int clientSurfaceWidth, int clientSurfaceHeight, LayoutMeasurements measurements)
    {
        switch (direction)
        {
            case 0:
                // Math.max against the shared fields keeps the largest value written by any
                // manager in this pass instead of overwriting it.
                int leftAxesWidth = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    leftAxesWidth += getRequiredAxisSize(metrics);
                    measurements.topMargin = Math.max(measurements.topMargin, metrics.topMargin);
                    measurements.bottomMargin = Math.max(measurements.bottomMargin, metrics.bottomMargin);
                }

                measurements.leftAxesSize = Math.max(measurements.leftAxesSize, leftAxesWidth);
                break;
            default:
                int rightAxesWidth = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    rightAxesWidth += getRequiredAxisSize(metrics);
                    measurements.topMargin = Math.max(measurements.topMargin, metrics.topMargin);
                    measurements.bottomMargin = Math.max(measurements.bottomMargin, metrics.bottomMargin);
                }

                // The stored value is the larger of the current leftMargin and this group's summed
                // width.
                measurements.leftMargin = Math.max(measurements.leftMargin, rightAxesWidth);
                break;
        }
    }

    public final void layoutAxes(
            int clientSurfaceWidth,
            int clientSurfaceHeight,
            int layoutWidth,
            int layoutHeight)
    {
        switch (direction)
        {
            case 0:
                // The first argument serves as the starting x, and the fourth as the bottom edge.
                layoutFromLeftToRight(clientSurfaceWidth, clientSurfaceHeight, layoutHeight, axes);
                break;
            default:
                // Here the third argument serves as the starting x, and the axes are packed toward
                // smaller x.
                layoutFromRightToLeft(layoutWidth, clientSurfaceHeight, layoutHeight, axes);
                break;
        }
    }
}
