/*
 * Declares the resample operation that subclasses implement, plus a static test of whether an
 * integer range is wide enough for a given count.
 */
package chart;

import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.model.c_2;
import com.ixvevio.data.model.g_2;
import com.ixvevio.data.model.h;

import app.chart.axis.ResamplingMode;

public abstract class BaseResampler {
    public static boolean hasRoomForLabels(ResamplingMode resamplingMode, c_2 integerValues, int i) {
        int span = ((Integer) integerValues.getMax()).intValue() - ((Integer) integerValues.getMin()).intValue();
        // Needs more than four slots per unit of i: min 0, max 40 and i 10 give 41 > 40, true.
        // Mode None always gives false.
        return resamplingMode != ResamplingMode.None && span + 1 > i * 4;
    }

    public abstract void resample(Point2DSeries point2DSeries, h dataArray, g_2 indexedDataArray, ResamplingMode resamplingMode, c_2 intRange, boolean z, boolean z2, boolean z3, int i, double d, double d2) throws Exception;
}
