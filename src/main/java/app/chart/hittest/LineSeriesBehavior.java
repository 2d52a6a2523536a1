/*
 * Factory variant whose hit states are InterpolatedHitState, so createBehavior and createState
 * both give line series interpolated hit points.
 */
package app.chart.hittest;

import com.ixvevio.charting.visuals.renderableSeries.n_2;

public final class LineSeriesBehavior extends ModifierFactory {
    @Override
    public final SeriesHitState createBehavior() {
        return createState();
    }

    @Override
    public final HitState createState() {
        return new InterpolatedHitState((n_2) renderableSeries);
    }
}
