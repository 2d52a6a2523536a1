/*
 * Computes and caches an axis's data range and maximum range, writing the results into range
 * objects supplied at construction. Attaching looks up the axis in the service registry and marks
 * both ranges stale. The getters recompute a range only when it is stale or when a recompute is
 * forced. The maximum range starts from the data range, widens a zero range, adds the axis
 * padding, and falls back to the axis's user or default range when it is still undefined.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import core.Attachable;
import services.ServiceRegistry;
import axes.AutoRangeItem;
import axes.AxisCore;
import numerics.MathOps;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.PaddingRange;

public abstract class RangeCalculatorBase implements Attachable {
    /**
     * Growth applied to both ends of a maximum range that reports itself as zero.
     */
    protected final static double ZERO_RANGE_GROW_BY = 0.01d;

    private final Class axisType;
    protected final DoubleRange maximumRange, dataRange;
    protected final MathOps math;
    private boolean isAttached;
    protected AutoRangeItem axis;

    /**
     * Volatile flags set by onDataRangeChanged and cleared by the getters after each
     * recalculation.
     */
    private volatile boolean maximumRangeNeedsRecalculation;
    private volatile boolean dataRangeNeedsRecalculation;

    public RangeCalculatorBase(
            final Class<AutoRangeItem> axisType,
            final DoubleRange maxRangeOut,
            final DoubleRange dataRangeOut,
            final MathOps math) {
        this.axisType = axisType;
        this.maximumRange = maxRangeOut;
        this.dataRange = dataRangeOut;
        this.math = math;
    }

    @Override
    public void attachTo(final ServiceRegistry services) {
        this.axis = services.getService(axisType);
        this.isAttached = true;
        onDataRangeChanged();
    }

    @Override
    public void detach() {
        isAttached = false;
        axis = null;
    }

    @Override
    public final boolean isAttached() {
        return isAttached;
    }

    public abstract void updateDataRange(final DoubleRange dataRangeOut);

    public final DoubleRange getDataRange(boolean force) {
        if (dataRangeNeedsRecalculation || force) {
            try {
                updateDataRange(dataRange);
            } finally {
                // Cleared in finally, so an update that throws does not leave the range flagged
                // for another attempt on every call.
                dataRangeNeedsRecalculation = false;
            }
        }
        return dataRange;
    }

    public final DoubleRange getMaximumRange(boolean forceCoerceYToData) {
        // The force flag is also passed on to getDataRange below, so forcing the maximum range
        // recomputes the data range too.
        if (maximumRangeNeedsRecalculation || forceCoerceYToData) {
            try {
                updateMaximumRange(maximumRange, forceCoerceYToData);
            } finally {
                maximumRangeNeedsRecalculation = false;
            }
        }
        return maximumRange;
    }

    public void onDataRangeChanged() {
        dataRangeNeedsRecalculation = true;
        maximumRangeNeedsRecalculation = true;
    }

    public void updateMaximumRange(final DoubleRange maximumRangeOut, final boolean forceCoerceYToData) {
        // Reset to NaN so that, when the calculator is not attached, the range ends in the
        // undefined fallback below.
        maximumRangeOut.setMinMaxDouble(Double.NaN, Double.NaN);
        if (isAttached) {
            maximumRangeOut.set(getDataRange(forceCoerceYToData));
            if (maximumRangeOut.getIsZero()) {
                coerceZeroRange(maximumRangeOut);
            }
            final PaddingRange padding = ((AxisCore)axis).padding;
            if (padding != null) {
                growBy(maximumRangeOut, padding);
            }
        }
        if (!maximumRangeOut.getIsDefined()) {
            coerceUndefinedRange(maximumRangeOut);
        }
    }

    public void coerceZeroRange(final DoubleRange rangeOut) {
        rangeOut.growBy(ZERO_RANGE_GROW_BY, ZERO_RANGE_GROW_BY);
    }

    public void coerceUndefinedRange(final DoubleRange rangeOut) {
        DoubleRange userRange = ((AxisCore)axis).userRange;
        if (userRange == null || !userRange.getIsDefined()) {
            userRange = ((AxisCore)axis).defaultRange;
        }
        rangeOut.setMinMaxDouble(userRange.getMinAsDouble(), userRange.getMaxAsDouble());
    }

    public void growBy(final DoubleRange rangeOut, final DoubleRange by) {
        // The padding's min and max are cast to Double, so a padding range holding another boxed
        // type throws ClassCastException.
        rangeOut.growBy((Double)by.getMin(), (Double)by.getMax());
    }

}
