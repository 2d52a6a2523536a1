/*
 * Base for managers that place vertical axes side by side. The static helpers give each axis a
 * slot as wide as its size plus its left and right margins, and pack the slots rightward or
 * leftward from a starting x. Every axis in a group shares the same top and bottom. addAxis puts
 * an axis in this manager's list and marks it with layout mode 1.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.Axis;
import axismodel.AxisBase;
import axismodel.AxisLayoutMetrics;

import app.drawable2.RangeUtil;

import java.util.List;

public abstract class AxisLayoutManager extends LayoutManagerBase
{
    /**
     * Example: an axis of size 30 with margins 5 and 5 needs 40.
     */
    public static int getRequiredAxisSize(AxisLayoutMetrics layoutMetrics)
    {
        return layoutMetrics.size + layoutMetrics.leftMargin + layoutMetrics.rightMargin;
    }

    public static void layoutFromLeftToRight(
            int layoutLeft,
            int layoutTop,
            int layoutBottom,
            List<Axis> axes)
    {
        int x = layoutLeft;
        // Each axis takes the slot x..x+width and gets that slot minus its margins. With x=100 and
        // the 40-wide axis above, the area is 105..135 and the next slot starts at 140. Every
        // element must be an AxisBase, or the cast throws.
        for (int i = 0; i < axes.size(); i++)
        {
            final AxisBase axis = (AxisBase) axes.get(i);
            final AxisLayoutMetrics layoutMetrics = axis.layoutMetrics;

            int axisWidth = layoutMetrics.size + layoutMetrics.leftMargin + layoutMetrics.rightMargin;
            int y = x + axisWidth;

            axis.layoutArea(x + layoutMetrics.leftMargin, layoutTop, y - layoutMetrics.rightMargin, layoutBottom);

            x += axisWidth;
        }
    }

    public static void layoutFromRightToLeft(
            int layoutRight,
            int layoutTop,
            int layoutBottom,
            List<Axis> axes)
    {
        // This is the mirror image: the first axis sits against layoutRight. Starting at 400, the
        // slot is 360..400, the area is 365..395 and x moves to 360.
        int x = layoutRight;
        for (int i = 0; i < axes.size(); i++)
        {
            final AxisBase axis = (AxisBase) axes.get(i);
            final AxisLayoutMetrics layoutMetrics = axis.layoutMetrics;
            int axisWidth = layoutMetrics.size + layoutMetrics.leftMargin + layoutMetrics.rightMargin;

            int y = x - axisWidth;
            axis.layoutArea(y + layoutMetrics.leftMargin, layoutTop, x - layoutMetrics.rightMargin, layoutBottom);

            x -= axisWidth;
        }
    }


    @Override
    public void addAxis(Axis axis)
    {
        RangeUtil.addUnique(axes, axis);

        final AxisBase axisChartBase = (AxisBase) axis;
        // The refresh runs only when the mode changes, so re-adding an axis already in mode 1
        // triggers no reset or update.
        if (axisChartBase.layoutMode != 1)
        {
            axisChartBase.layoutMode = 1;

            axisChartBase.resetLayoutCache();
            axisChartBase.invalidateParent();
            axisChartBase.requestUpdate(true);
        }
    }
}
