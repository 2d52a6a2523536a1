/*
 * Holds the shared axis list. Subclasses define addAxis, while removeAxis drops the first equal
 * entry, if there is one.
 */
package com.ixvevio.charting.layoutManagers;

import axismodel.Axis;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutManagerBase
{
    protected final List<Axis> axes = new ArrayList<>();

    public void removeAxis(Axis axis)
    {
        this.axes.remove(axis);
    }

    public abstract void addAxis(Axis axis);
}
