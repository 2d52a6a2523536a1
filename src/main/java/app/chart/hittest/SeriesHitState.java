/*
 * Base hit state that holds the series it was created for, plus the last hit's position, indices,
 * name and hit flag; pointIndex starts at -1 and point at (0, 0).
 */
package app.chart.hittest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.d_2;

import app.chart.core.Resettable;

public abstract class SeriesHitState implements RenderBehavior, Resettable {
    public int index;
    public String seriesName;
    public boolean hasHit;
    public final d_2 series;
    public final PointF point;
    public int pointIndex;

    public SeriesHitState(d_2 renderableSeriesBase) {
        this.series = renderableSeriesBase;
        this.point = new PointF();
        this.pointIndex = -1;
    }

    @Override
    public d_2 getRenderableSeries() {
        return this.series;
    }
}
