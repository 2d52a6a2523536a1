/*
 * Packs vertical axes rightward. Their summed widths are added to rightMargin, and the largest top
 * and bottom margins among the axes raise the vertical margins. layoutAxes places them starting at
 * its first argument.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.AxisBase;
import axismodel.AxisLayoutMetrics;

public class LeftToRightLayoutManager extends AxisLayoutManager
{
    public void measureAxes(int clientSurfaceWidth, int clientSurfaceHeight, LayoutMeasurements measurements)
    {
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

        // Only a larger total replaces what another manager has already stored.
        measurements.rightMargin = Math.max(measurements.rightMargin, leftAxesWidth);
    }

    public void layoutAxes(
            int clientSurfaceWidth,
            int clientSurfaceHeight,
            int layoutLeft,
            int layoutTop)
    {
        // The first argument serves as the left x and the fourth as the bottom. ChartLayoutManager
        // passes the plot's right edge first, so the axes grow away from the plot.
        layoutFromLeftToRight(clientSurfaceWidth, clientSurfaceHeight, layoutTop, axes);
    }
}
