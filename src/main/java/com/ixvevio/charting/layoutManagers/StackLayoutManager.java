/*
 * Stacks horizontal axes vertically. Each axis takes a band as tall as its size plus its top and
 * bottom margins, across the full width given. layoutMode picks both where the summed height is
 * stored and which way the stack grows. Mode 0 fills bottomAxesSize and grows up from the bottom;
 * mode 1 fills bottomMargin and grows down from the top. Mode 2 fills topAxesSize and grows down,
 * and any other mode fills topMargin and grows up. Every mode also raises the shared left and
 * right margins to the widest margins among the axes.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.Axis;
import axismodel.AxisBase;
import axismodel.AxisLayoutMetrics;

import app.drawable2.RangeUtil;

import java.util.List;

public final class StackLayoutManager extends LayoutManagerBase
{
    /**
     * This is fixed at construction and is separate from the per-axis layoutMode field that
     * addAxis sets.
     */
    public final int layoutMode;

    public StackLayoutManager(int layoutMode)
    {
        this.layoutMode = layoutMode;
    }

    /**
     * The four cases differ only in the field they write. Each loop measures the axes, sums their
     * heights and keeps the largest horizontal margins.
     */
    public final void measureAxes(int clientSurfaceWidth, int clientSurfaceHeight, LayoutMeasurements measurements)
    {
        switch (layoutMode)
        {

            case 0:
                int bottomAxesHeight = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    // Example: size 20 with margins 4 and 6 adds 30, so two such axes give 60.
                    bottomAxesHeight += metrics.size + metrics.topMargin + metrics.bottomMargin;
                    measurements.leftMargin = Math.max(measurements.leftMargin, metrics.leftMargin);
                    measurements.rightMargin = Math.max(measurements.rightMargin, metrics.rightMargin);
                }

                measurements.bottomAxesSize = Math.max(measurements.bottomAxesSize, bottomAxesHeight);
                break;
            case 1:
                int outerBottomAxesHeight = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    outerBottomAxesHeight += metrics.size + metrics.topMargin + metrics.bottomMargin;
                    measurements.leftMargin = Math.max(measurements.leftMargin, metrics.leftMargin);
                    measurements.rightMargin = Math.max(measurements.rightMargin, metrics.rightMargin);
                }

                measurements.bottomMargin = Math.max(measurements.bottomMargin, outerBottomAxesHeight);
                break;
            case 2:
                int topAxesHeight = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    topAxesHeight += metrics.size + metrics.topMargin + metrics.bottomMargin;
                    measurements.leftMargin = Math.max(measurements.leftMargin, metrics.leftMargin);
                    measurements.rightMargin = Math.max(measurements.rightMargin, metrics.rightMargin);
                }

                measurements.topAxesSize = Math.max(measurements.topAxesSize, topAxesHeight);
                break;
            default:
                int defaultAxesHeight = 0;
                for (int i = 0, size = axes.size(); i < size; i++)
                {
                    final AxisBase axis = (AxisBase) axes.get(i);
                    axis.measure();
                    final AxisLayoutMetrics metrics = axis.layoutMetrics;
                    defaultAxesHeight += metrics.size + metrics.topMargin + metrics.bottomMargin;
                    measurements.leftMargin = Math.max(measurements.leftMargin, metrics.leftMargin);
                    measurements.rightMargin = Math.max(measurements.rightMargin, metrics.rightMargin);
                }

                measurements.topMargin = Math.max(measurements.topMargin, defaultAxesHeight);
                break;
        }

    }

    public final void layoutAxes(
            int left,
            int top,
            int right,
            int bottom)
    {
        switch (layoutMode)
        {

            case 0:
                // Mode 0 and the default start at the bottom edge, so the first axis in the list
                // sits lowest.
                layoutRightToLeft(left, bottom, right, axes);
                break;
            case 1:
                // Modes 1 and 2 start at the top edge, so the first axis in the list sits highest.
                layoutLeftToRight(left, top, right, axes);
                break;
            case 2:
                layoutLeftToRight(left, top, right, axes);
                break;
            default:
                layoutRightToLeft(left, bottom, right, axes);
                break;
        }

    }

    @Override
    public final void addAxis(Axis axis)
    {
        // Stacked axes are marked with mode 0, while AxisLayoutManager uses 1. The reset,
        // invalidation and update run only when that mode actually changes.
        RangeUtil.addUnique(this.axes, axis);

        final AxisBase axisChartBase = (AxisBase) axis;
        if (axisChartBase.layoutMode != 0)
        {
            axisChartBase.layoutMode = 0;

            axisChartBase.resetLayoutCache();
            axisChartBase.invalidateParent();
            axisChartBase.requestUpdate(true);
        }

    }

    // Stacks the axes upwards, starting at the bottom edge
    public static void layoutRightToLeft(
            int left,
            int bottom,
            int right,
            List axes)
    {
        // bottom is a local copy that moves up by each axis height. Example: bottom 500 with a
        // 30-tall axis of margins 4 and 6 gives the area 474..494, and the next bottom is 470.
        // Every element must be an AxisBase, or the cast throws.
        for (int i = 0, axesSize = axes.size(); i < axesSize; i++)
        {
            AxisBase axis = (AxisBase) axes.get(i);

            final AxisLayoutMetrics layoutMetrics = axis.layoutMetrics;

            int axisHeight = layoutMetrics.size + layoutMetrics.topMargin + layoutMetrics.bottomMargin;

            int x = bottom - axisHeight;

            axis.layoutArea(left, x + layoutMetrics.topMargin, right, bottom - layoutMetrics.bottomMargin);

            bottom -= axisHeight;
        }
    }

    // Stacks the axes downwards, starting at the top edge
    public static void layoutLeftToRight(
            int left,
            int top,
            int right,
            List axes)
    {

        // top is a local copy that moves down by each axis height. Example: top 300 with the same
        // axis gives the area 304..324, and the next top is 330.
        for (int i = 0, axesSize = axes.size(); i < axesSize; i++)
        {
            AxisBase axis = (AxisBase) axes.get(i);

            final AxisLayoutMetrics layoutMetrics = axis.layoutMetrics;

            int axisHeight = layoutMetrics.size + layoutMetrics.topMargin + layoutMetrics.bottomMargin;

            int x = top + axisHeight;

            axis.layoutArea(left, top + layoutMetrics.topMargin, right, x - layoutMetrics.bottomMargin);

            top += axisHeight;
        }

    }
}
