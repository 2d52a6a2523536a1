/*
 * Positions a chart's plot area and its axes. It owns eight axis layout managers, sends each
 * placed axis to one of them by its position and inner flag, and runs a two-phase pass in
 * measureChart. First every manager measures its axes into the shared LayoutMeasurements. Then the
 * plot rectangle is derived from those totals and given to the chart surfaces, and each manager
 * lays out its axes in a band around or inside that rectangle. Nothing is measured until attachTo
 * has supplied the chart, and the measurements are reset after each pass.
 */
package com.ixvevio.charting.layoutManagers;

import app.chart.ChartSurface;
import app.chart.ChartSurface2;

import axismodel.Axis;
import axismodel.AxisBase;

import services.ServiceHost;

import drawing.Size2;

import com.ixvevio.charting.visuals.ChartModifierSurface;

import util.MessageFormatter;

public final class ChartLayoutManager implements AttachableLayoutManager
{
    /**
     * Scratch totals shared by all managers during one measureChart call. They are zeroed in the
     * finally block, so they hold data only while a pass is running.
     */
    public final LayoutMeasurements measurements = new LayoutMeasurements();

    public final HorizontalAxisLayoutManager leftAxisLayout;
    public final LeftToRightLayoutManager centerAxisLayout;
    public final StackLayoutManager topAxisLayout;
    public final StackLayoutManager bottomAxisLayout;
    public final HorizontalAxisLayoutManager leftInnerAxisLayout;
    public final RightToLeftLayoutManager rightAxisLayout;
    public final StackLayoutManager topInnerAxisLayout;
    public final StackLayoutManager bottomInnerAxisLayout;

    /**
     * Host that placed axes are attached to. It is set by attachTo and cleared by detach.
     */
    public ServiceHost chartSurface;
    public ChartSurface chart;

    public boolean attached;

    public ChartLayoutManager(
            HorizontalAxisLayoutManager leftAxisLayout,
            LeftToRightLayoutManager centerAxisLayout,
            StackLayoutManager topAxisLayout,
            StackLayoutManager bottomAxisLayout,
            HorizontalAxisLayoutManager leftInnerAxisLayout,
            RightToLeftLayoutManager rightAxisLayout,
            StackLayoutManager topInnerAxisLayout,
            StackLayoutManager bottomInnerAxisLayout)
    {
        this.leftAxisLayout = leftAxisLayout;
        this.centerAxisLayout = centerAxisLayout;
        this.topAxisLayout = topAxisLayout;
        this.bottomAxisLayout = bottomAxisLayout;
        this.leftInnerAxisLayout = leftInnerAxisLayout;
        this.rightAxisLayout = rightAxisLayout;
        this.topInnerAxisLayout = topInnerAxisLayout;
        this.bottomInnerAxisLayout = bottomInnerAxisLayout;
    }

    /**
     * Registers the axis with the manager for its position and inner flag, then stores the flag so
     * detachAxis can find the same manager. When the chart is not attached, getLayoutManager
     * returns null, and the axis is still attached and refreshed but joins no manager.
     */
    public void placeAxis(Axis axis, boolean innerAxis)
    {
        AxisBase axisBase = (AxisBase)axis;
        LayoutManagerBase manager = getLayoutManager(axisBase.position, innerAxis);
        if (manager != null)
        {
            manager.addAxis(axis);
        }

        axisBase.attachTo(chartSurface);
        axisBase.isInner = innerAxis;
        axisBase.resetLayoutCache();
        axisBase.invalidateParent();
        axisBase.requestUpdate(true);
    }

    public void detachAxis(Axis axis)
    {
        AxisBase axisBase = (AxisBase)axis;
        // Reads the isInner stored by placeAxis, so the axis leaves the manager that received it,
        // provided its position has not changed.
        LayoutManagerBase manager = getLayoutManager(axisBase.position, axisBase.isInner);
        if (manager != null)
        {
            manager.removeAxis(axis);
        }
        axisBase.detach();
    }

    /**
     * Returns the size of the plot area, or Size2.EMPTY when not attached.
     */
    public Size2 measureChart(int clientWidth, int clientHeight)
    {
        if (attached)
        {
            final int rightPadding = chart.getPaddingRight();
            final int leftPadding = chart.getPaddingLeft();
            final int topPadding = chart.getPaddingTop();
            final int bottomPadding = chart.getPaddingBottom();

            // Example: a client 500 wide with padding 10 on each side gives a width of 480.
            int width = clientWidth - leftPadding - rightPadding;
            int height = clientHeight - topPadding - bottomPadding;

            try
            {
                // All eight managers measure before any layout, because the plot rectangle depends
                // on their combined totals. Each one only raises fields with Math.max, so the
                // order among them does not change the result.
                topAxisLayout.measureAxes(width, height, measurements);
                bottomAxisLayout.measureAxes(width, height, measurements);
                leftAxisLayout.measureAxes(width, height, measurements);
                centerAxisLayout.measureAxes(width, height, measurements);
                leftInnerAxisLayout.measureAxes(width, height, measurements);
                rightAxisLayout.measureAxes(width, height, measurements);
                topInnerAxisLayout.measureAxes(width, height, measurements);
                bottomInnerAxisLayout.measureAxes(width, height, measurements);

                // The floors keep the plot at least as large as the inner axis bands, and never
                // under 10. Example: width 480 with margins 40 and 30 leaves 410. With margins 300
                // and 250 the result would be -70, which is raised to the minimum.
                int minLayoutWidth = Math.max(measurements.leftAxesSize + measurements.rightAxesSize, 10);
                int minLayoutHeight = Math.max(measurements.topAxesSize + measurements.bottomAxesSize, 10);
                int availableLayoutWidth = Math.max(width - measurements.leftMargin - measurements.rightMargin, minLayoutWidth);
                int availableLayoutHeight = Math.max(height - measurements.topMargin - measurements.bottomMargin, minLayoutHeight);

                // The plot starts after the padding and the outer margin. Continuing the example
                // with left padding 10, left is 50 and right is 460.
                int left = leftPadding + measurements.leftMargin;
                int right = left + availableLayoutWidth;
                int top = topPadding + measurements.topMargin;
                int bottom = top + availableLayoutHeight;

                layoutSurfaces(left, top, right, bottom);

                // Outer axes fill the bands between the padding and the plot. The left band spans
                // leftPadding..left, the band right of the plot spans right..right+rightMargin,
                // and the top and bottom bands sit above and below. Each band shares the plot's
                // extent along the other direction.
                leftAxisLayout.layoutAxes(leftPadding, top, left, bottom);
                centerAxisLayout.layoutAxes(right, top, right + measurements.rightMargin, bottom);
                topAxisLayout.layoutAxes(left, topPadding, right, top);
                bottomAxisLayout.layoutAxes(left, bottom, right, bottom + measurements.bottomMargin);

                // Inner axes are laid out inside the plot rectangle, in bands along each edge as
                // deep as the measured inner sizes.
                int leftAxisRight = left + measurements.leftAxesSize;
                int rightAxisLeft = right - measurements.rightAxesSize;
                int topAxisBottom = top + measurements.topAxesSize;
                int bottomAxisTop = bottom - measurements.bottomAxesSize;

                leftInnerAxisLayout.layoutAxes(left, top, leftAxisRight, bottom);
                rightAxisLayout.layoutAxes(rightAxisLeft, top, right, bottom);
                topInnerAxisLayout.layoutAxes(left, top, right, topAxisBottom);
                bottomInnerAxisLayout.layoutAxes(left, bottomAxisTop, right, bottom);

                // This is the plot size, not the client size; in the example the width is 410.
                return new Size2(right - left, bottom - top);
            }
            finally
            {
                // This runs even when measuring throws, so the next pass never inherits stale
                // maxima.
                measurements.clear();
            }
        }
        else
        {
            return Size2.EMPTY;
        }
    }

    @Override
    public void attachTo(ServiceHost serviceHost)
    {
        this.chartSurface = serviceHost;
        // The chart is looked up from the host here, and layoutSurfaces later casts it to
        // ChartSurface2.
        this.chart = serviceHost.getService(ChartSurface.class);
        this.attached = true;
    }

    @Override
    public void detach()
    {
        this.chart = null;
        this.chartSurface = null;
        this.attached = false;
    }

    @Override
    public boolean isAttached()
    {
        return this.attached;
    }

    /**
     * Gives the series area, both annotation surfaces and the modifier surface the same plot
     * rectangle. If the chart is not a ChartSurface2, or its modifier surface is not a
     * ChartModifierSurface, the cast throws ClassCastException.
     */
    public void layoutSurfaces(
            int left,
            int top,
            int right,
            int bottom)
    {
        ((ChartSurface2) this.chart).getRenderableSeriesArea().layoutArea(left, top, right, bottom);
        ((ChartSurface2) this.chart).getAnnotationUnderlaySurface().layoutArea(left, top, right, bottom);
        ((ChartSurface2) this.chart).getAnnotationOverlaySurface().layoutArea(left, top, right, bottom);
        ((ChartModifierSurface) ((ChartSurface2) this.chart).getModifierSurface()).layoutArea(left, top, right, bottom);
    }

    // Picks the manager by the ordinal of the axis position; unknown positions get none
    public LayoutManagerBase getLayoutManager(int anchorPoint, boolean isInner)
    {
        // A null chart means not attached, so no axis is routed to a manager before attachTo.
        if (chart == null)
        {
            return null;
        }
        int position = MessageFormatter.kindOf(anchorPoint);
        switch (position)
        {
            case 0:
                return isInner ? rightAxisLayout : centerAxisLayout;
            case 1:
                return isInner ? leftInnerAxisLayout : leftAxisLayout;
            case 2:
                return isInner ? topInnerAxisLayout : topAxisLayout;
            case 3:
                return isInner ? bottomInnerAxisLayout : bottomAxisLayout;
            case 4:
                return isInner ? bottomAxisLayout : centerAxisLayout;
            default:
                return null;
        }
    }
}
