package com.ixvevio.charting.layoutManagers;

import framework.Clearable;

/**
 * Accumulator for one layout pass. The axesSize fields are bands inside the plot area and the
 * margin fields are space outside it; managers raise each with Math.max.
 */
public final class LayoutMeasurements implements Clearable
{
    public int leftAxesSize;
    public int topAxesSize;
    public int bottomAxesSize;
    public int rightAxesSize;
    public int leftMargin;
    public int topMargin;
    public int bottomMargin;
    public int rightMargin;

    @Override
    public final void clear()
    {
        // Zeroes all eight fields so the next pass starts from nothing.
        leftAxesSize = 0;
        topAxesSize = 0;
        bottomAxesSize = 0;
        rightAxesSize = 0;

        leftMargin = 0;
        topMargin = 0;
        bottomMargin = 0;
        rightMargin = 0;
    }
}
