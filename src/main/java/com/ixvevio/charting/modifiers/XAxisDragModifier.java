/*
 * Moves one edge of an X axis range during a drag. When the axis is not set to
 * AutoRangeMode.Always, that edge is then checked against a reference range chosen by rangeType.
 * limitMode decides whether the clipped edge, the initial range or the unclipped drag wins. Plain
 * scrolls are handed to the axis together with limitMode.
 */
package com.ixvevio.charting.modifiers;

import axis.AutoRangeMode;
import axis.Axis;
import axis.AxisBase;
import axis.AxisCore;

import mapping.EnumSwitch;

import ranges.RangeHelper;

import utility.Checks;

import java.util.List;

/** Modifier which pans or scales the X axes when dragging **/
public final class XAxisDragModifier extends a_2 {

    // 1 leaves the range unclipped, 2 falls back to the initial range, 3 keeps the max, 4 keeps the min
    public int limitMode;
    /**
     * Mapped through EnumSwitch.caseIndex: case 1 limits against the data range, case 2 against
     * null, and any other case against the maximum range, which must be non-null.
     */
    public int rangeType;

    @Override
    public final void c(com.ixvevio.data.model.e_2 range, float dx, float dy, boolean isMaxRange, Axis axis) {
        final AxisBase axisBase = (AxisBase)axis;
        final RangeHelper rangeHelper = axisBase.rangeHelper;
        // The offset is negated here, unlike in YAxisDragModifier, which uses dx or dy as given.
        float delta = axisBase.isReversed() ? -dx : -dy;

        if (isMaxRange) {
            shiftEdge(range, rangeHelper, delta, true);
        } else {
            shiftEdge(range, rangeHelper, delta, false);
        }

        final AxisCore core = (AxisCore) axis;
        if ((AutoRangeMode) core.autoRangeModeProperty.value != AutoRangeMode.Always) {
            final int rangeCase = EnumSwitch.caseIndex(rangeType);
            final com.ixvevio.data.model.e_2 dataRange;
            if (rangeCase == 1) {
                dataRange = ((AxisBase) core).rangeProvider.getDataRange(false);
            } else if (rangeCase == 2) {
                dataRange = null;
            } else {
                dataRange = ((AxisBase) core).rangeProvider.getMaximumRange(false);
                Checks.notNull(dataRange, "range");
            }
            if (limitMode != 1) {
                // Clipping a copy shows which edges the reference range would move without
                // touching the live range. For example, if clipTo narrows 0..120 to 0..100, only
                // the max differs, so only modifiedMax is true.
                final com.ixvevio.data.model.e_2 rangeClone = com.ixvevio.data.model.m_2.clone(range);

                rangeClone.clipTo(dataRange);

                final boolean modifiedMin = rangeClone.getMin().compareTo(range.getMin()) != 0;
                final boolean modifiedMax = rangeClone.getMax().compareTo(range.getMax()) != 0;

                final com.ixvevio.data.model.e_2 initialRange = core.initialRange;

                if (isMaxRange) {
                    if (modifiedMax) {
                        // Mode 3 keeps the dragged max. Mode 2 writes the clipped max, then
                        // overwrites it by restoring the initial range and shifting that range's
                        // min by the same offset.
                        if (limitMode != 3) {
                            range.setMax(rangeClone.getMax());
                        }
                        if (limitMode == 2) {
                            range.set(initialRange);
                            shiftEdge(range, rangeHelper, delta, false);
                        }
                    }
                } else {
                    if (modifiedMin) {
                        // This mirrors the max case: mode 4 keeps the dragged min, and mode 2
                        // restores the initial range and shifts its max.
                        if (limitMode != 4) {
                            range.setMin(rangeClone.getMin());
                        }
                        if (limitMode == 2) {
                            range.set(initialRange);
                            shiftEdge(range, rangeHelper, delta, true);
                        }

                    }
                }
            }
        }
    }

    // Translates a copy of the range by the offset and takes one edge from it, provided min stays below max
    private static void shiftEdge(com.ixvevio.data.model.e_2 range, RangeHelper rangeHelper, float offset, boolean isMax) {
        final com.ixvevio.data.model.e_2 shifted = com.ixvevio.data.model.m_2.clone(range);
        rangeHelper.translate(shifted, offset);
        final double min = isMax ? range.getMinAsDouble() : shifted.getMinAsDouble();
        final double max = isMax ? shifted.getMaxAsDouble() : range.getMaxAsDouble();
        // Example: for range 10..20 whose translated copy is 15..25, shifting the max edge gives
        // 10..25. A result with min not below max is dropped, and the range stays as it was.
        if (Double.compare(min, max) < 0) {
            range.setMinMaxDouble(min, max);
        }
    }

    @Override
    public final List d() {
        return getXAxes();
    }

    @Override
    public final void f(float dx, float dy, Axis axis) {
        final AxisBase axisBase = (AxisBase)axis;
        float delta = axisBase.isReversed() ? -dx : -dy;
        // limitMode is forwarded to scrollBy, whereas YAxisDragModifier always passes 1.
        axisBase.scrollBy(limitMode, delta);
    }

}
