/*
 * Moves one edge of a Y axis range during a drag, with no clipping or limit modes, and scrolls Y
 * axes with a fixed mode value of 1.
 */
package com.ixvevio.charting.modifiers;

import axis.Axis;
import axis.AxisBase;

import ranges.RangeHelper;

import android.graphics.RectF;

import java.util.List;

/** Modifier which pans or scales the Y axes when dragging **/
public final class YAxisDragModifier extends a_2 {

    @Override
    public final void c(com.ixvevio.data.model.e_2 range, float dx, float dy, boolean isMaxRange, Axis axis) {
        final AxisBase axisBase = (AxisBase)axis;
        final RangeHelper rangeHelper = axisBase.rangeHelper;
        // The offset is dx on reversed axes and dy otherwise, without the negation that
        // XAxisDragModifier applies.
        float delta = axisBase.isReversed() ? dx : dy;

        if (isMaxRange) {
            shiftEdge(range, rangeHelper, delta, true);
        } else {
            shiftEdge(range, rangeHelper, delta, false);
        }
    }

    // Translates a copy of the range by the offset and takes one edge from it, provided min stays below max
    private static void shiftEdge(com.ixvevio.data.model.e_2 range, RangeHelper rangeHelper, float offset, boolean isMax) {
        final com.ixvevio.data.model.e_2 shifted = com.ixvevio.data.model.m_2.clone(range);
        rangeHelper.translate(shifted, offset);
        final double min = isMax ? range.getMinAsDouble() : shifted.getMinAsDouble();
        final double max = isMax ? shifted.getMaxAsDouble() : range.getMaxAsDouble();
        // An edge shift that would leave min at or above max is dropped, so this method never
        // inverts or collapses the range.
        if (Double.compare(min, max) < 0) {
            range.setMinMaxDouble(min, max);
        }
    }

    @Override
    public final List d() {
        return getYAxes();
    }

    @Override
    public final void f(float dx, float dy, Axis axis) {
        final AxisBase axisBase = (AxisBase)axis;
        float delta = axisBase.isReversed() ? dx : dy;
        axisBase.scrollBy(1, delta);
    }

    @Override
    public final boolean e(float dx, float dy, RectF r, boolean isHorizontal) {
        // Returns the opposite of the base class decision for the same drag offsets, rectangle and
        // orientation.
        return !super.e(dx, dy, r, isHorizontal);
    }
}
