/*
 * Hit state bound to one series; it is updated from a HitResult and can be reset.
 */
package app.chart.hittest;

import com.ixvevio.charting.visuals.renderableSeries.d_2;

import app.chart.core.Resettable;

public interface RenderBehavior extends Resettable {
    d_2 getRenderableSeries();

    void updateState(HitResult hitResult, boolean z);
}
