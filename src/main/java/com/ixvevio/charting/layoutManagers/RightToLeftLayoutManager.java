/*
 * Packs vertical axes leftward. Their summed widths go to rightAxesSize, and the largest top and
 * bottom margins among the axes raise the vertical margins. layoutAxes places them against the
 * right edge given as its third argument.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.AxisBase;
import axismodel.AxisLayoutMetrics;

public class RightToLeftLayoutManager extends AxisLayoutManager
{
    public void measureAxes(int clientSurfaceWidth, int clientSurfaceHeight, LayoutMeasurements measurements)
    {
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

        // Only a larger total replaces what another manager has already stored.
        measurements.rightAxesSize = Math.max(measurements.rightAxesSize, rightAxesWidth);
    }

    public void layoutAxes(
            int clientSurfaceWidth,
            int clientSurfaceHeight,
            int layoutLeft,
            int layoutTop)
    {
        // The third argument serves as the right edge and the fourth as the bottom.
        // ChartLayoutManager passes the plot's right edge, so the first axis sits against it.
        layoutFromRightToLeft(layoutLeft, clientSurfaceHeight, layoutTop, axes);
    }
}
