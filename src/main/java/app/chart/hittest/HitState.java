/*
 * Records which data point of a series a hit test landed on. updateState copies the hit's data
 * index, looks up that point's x and y data values, and takes its screen position from the
 * resampled coordinate arrays. clear wipes everything back to empty.
 */
package app.chart.hittest;

import com.ixvevio.charting.visuals.renderableSeries.d_2;
import com.ixvevio.charting.visuals.renderableSeries.n_2;
import com.ixvevio.data.model.g_2;
import com.ixvevio.data.model.h;

import app.chart.data.SeriesRenderData;

import app.chart.render.ResamplerState;

public class HitState extends SeriesHitState {
    public Comparable xValue;
    public Comparable yValue;

    public HitState(d_2 renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public final void clear() {
        this.index = 0;
        this.seriesName = null;
        this.point.set(Float.NaN, Float.NaN);
        this.pointIndex = -1;
        this.hasHit = false;
        this.xValue = null;
        this.yValue = null;
    }

    /**
     * z is not read here; InterpolatedHitState overrides this method and checks z after calling
     * through.
     */
    public void updateState(HitResult hitResult, boolean z) {
        d_2 renderableSeriesBase = this.series;
        this.index = renderableSeriesBase.V();
        SeriesRenderData seriesRenderData =
                ((n_2) renderableSeriesBase).Y;
        if (seriesRenderData != null) {
            this.seriesName = (String) seriesRenderData.seriesName;
        } else {
            this.seriesName = null;
        }
        // pointIndex receives the data index (hitResult.index), while the screen lookups below use
        // hitResult.pointIndex, the index into the resampled arrays.
        this.pointIndex = hitResult.index;
        boolean z2 = hitResult.isExact;
        this.hasHit = z2;
        n_2 renderableSeriesImpl =
                (n_2) renderableSeriesBase;
        SeriesRenderData seriesRenderData2 = renderableSeriesImpl.Y;
        // If there is no render data, or the point index is past the end of xData, the state is
        // cleared instead of reading out of range; for example, size 5 with pointIndex 5 clears.
        if (seriesRenderData2 == null || ((h) seriesRenderData2.xData).size() <= this.pointIndex) {
            clear();
            return;
        }
        this.xValue = (Comparable) ((h) seriesRenderData2.xData).get(this.pointIndex);
        this.yValue = (Comparable) ((g_2) seriesRenderData2.yData).get(this.pointIndex);
        ResamplerState resamplerState = renderableSeriesImpl.g0;
        // A vertical x axis stores (y, x); otherwise the point is stored as (x, y).
        if (!resamplerState.xAxis.isVertical) {
            this.point.set(resamplerState.xValues.get(hitResult.pointIndex), resamplerState.yValues.get(hitResult.pointIndex));
        } else {
            this.point.set(resamplerState.yValues.get(hitResult.pointIndex), resamplerState.xValues.get(hitResult.pointIndex));
        }
    }
}
