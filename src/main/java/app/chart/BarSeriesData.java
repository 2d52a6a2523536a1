/*
 * Resampler state for bar series. It adds a bar width and a baseline pixel, and converts the
 * resampled source values into screen coordinates.
 */
package app.chart;

import app.resampling.ResamplerState;

import com.ixvevio.core.model.FloatValues;

public final class BarSeriesData extends ResamplerState {
    public float barOffset;
    public float barWidth;

    @Override
    public final void clear() {
        super.clear();
        // NaN marks the width and the baseline as unset until the bar series computes them again.
        this.barOffset = Float.NaN;
        this.barWidth = Float.NaN;
    }

    @Override
    public final void updateCoordinates(int count) {
        // Both coordinate lists are resized to count first, which drops entries left from a
        // previous pass. xSource and ySource must hold at least count values.
        FloatValues xValues = this.xValues;
        xValues.setSize(count);
        FloatValues yValues = this.yValues;
        yValues.setSize(count);

        for (int i = 0; i < count; ++i) {
            float xRes = xCoordinateCalculator.getCoordinate(this.xSource.get(i));
            xValues.set(i, xRes);
            float yRes = yCoordinateCalculator.getCoordinate(this.ySource.get(i));
            yValues.set(i, yRes);
        }
    }
}
