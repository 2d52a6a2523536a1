/*
 * Tests a touch point against one series that is looked up from the services on attach. Mode picks
 * the rule: 0 treats bars specially, 1 copies the series hit test into both flags, and any other
 * mode does the same only when the series' Z field is non-null. attachTo must run before hitTest,
 * because series and renderData start null.
 */
package app.chart.hittest;

import app.chart.BarSeriesData;
import app.drawable2.RangeUtil;

import com.ixvevio.charting.visuals.renderableSeries.d_2;
import com.ixvevio.charting.visuals.renderableSeries.n_2;

import app.common.AppContextHolder;

import app.chart.render.ResamplerState;

import app.chart.services.ServiceProvider;

public final class HitTestModifier implements HitTester {
    public final int mode;
    /**
     * On attach, type is passed with g0 to RangeUtil.requireType, and the returned value becomes
     * renderData.
     */
    public final Class type;

    public boolean attached;
    public d_2 series;
    public ResamplerState renderData;

    public HitTestModifier(Class type, int mode) {
        this.mode = mode;
        this.type = type;
    }

    @Override
    public final void hitTest(HitResult result) {
        switch (this.mode) {
            case 0:
                result.isExact = AppContextHolder.hitsSeries(result.point, this.series, this.renderData);
                ResamplerState renderData = this.renderData;
                // Counts as a hit only within half a bar width of the bar's x position.
                float f = ((BarSeriesData) renderData).barWidth / 2.0f;
                // Here hasHit depends only on x distance, so it can differ from isExact, and
                // result.pointIndex must already index renderData.xValues; with barWidth 10 and
                // the bar at x 100, x 104 hits and x 105 does not.
                result.hasHit = Math.abs(result.point.x - renderData.xValues.get(result.pointIndex)) < f;
                break;

            case 1:
                boolean hitsSeries = AppContextHolder.hitsSeries(result.point, this.series, this.renderData);
                result.isExact = hitsSeries;
                result.hasHit = hitsSeries;
                break;

            default:
                d_2 renderableSeriesBase1 = this.series;
                if (((n_2) renderableSeriesBase1).Z == null) {
                    // When Z is null the result is left exactly as it was.
                    return;
                }
                d_2 renderableSeriesBase = this.series;
                boolean hitsSeries2 = AppContextHolder.hitsSeries(
                        result.point,
                        renderableSeriesBase,
                        this.renderData
                );
                result.isExact = hitsSeries2;
                result.hasHit = hitsSeries2;
                break;
        }
    }

    @Override
    public final void attachTo(ServiceProvider systemServices) {
        d_2 renderableSeriesBase = (d_2) systemServices.getService(
                d_2.class
        );
        this.series = renderableSeriesBase;
        this.renderData = (ResamplerState) RangeUtil.requireType(
                this.type,
                ((n_2) renderableSeriesBase).g0
        );
        this.attached = true;
    }

    @Override
    public final void detach() {
        // Dropping both references lets a later attachTo bind a different series.
        this.series = null;
        this.renderData = null;
        this.attached = false;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }
}
