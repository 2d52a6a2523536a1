/*
 * Concrete series-based range calculator with no behaviour of its own; it passes the output ranges
 * and the math helper to the superclass.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import numerics.MathOps;
import com.ixvevio.data.model.DoubleRange;

public final class AxisRangeCalculator extends SeriesRangeCalculator {

    public AxisRangeCalculator(final DoubleRange maxRangeOut, final DoubleRange dataRangeOut, final MathOps mathOps) {
        super(maxRangeOut, dataRangeOut, mathOps);
    }

}
