/*
 * Builds series modifiers around a hit state for an n_2 series. createModifier creates the state
 * through the overridable createBehavior. buildModifier then wraps it in a CoreSeriesModifier, and
 * adds a WrappedSeriesModifier layer when the requested class is the modifiers-package d_2.
 */
package app.chart.hittest;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.e_2;
import com.ixvevio.charting.visuals.renderableSeries.m_2;
import com.ixvevio.charting.visuals.renderableSeries.n_2;

import app.drawable2.RangeUtil;

import app.chart.modifiers.SeriesModifier;
import app.chart.modifiers.CoreSeriesModifier;
import app.chart.modifiers.WrappedSeriesModifier;

public class ModifierFactory extends m_2 {
    public ModifierFactory() {
        super((Class<e_2>) (Class) n_2.class);
    }

    public SeriesHitState createBehavior() {
        return createState();
    }

    public HitState createState() {
        // Subclasses override this method to supply a different state type.
        return new HitState((n_2) renderableSeries);
    }

    public final SeriesModifier createModifier(Class cls) {
        Context context = ((n_2) renderableSeries).getContext();
        // The state is created before the context check, so a null context still runs
        // createBehavior before failing.
        SeriesHitState state = createBehavior();
        RangeUtil.requireNonNull(context, "context");
        return createModifierFor(context, state, cls);
    }

    public SeriesModifier createModifierFor(Context context, SeriesHitState seriesHitState, Class cls) {
        return buildModifier(context, (HitState) seriesHitState, cls);
    }

    public SeriesModifier buildModifier(Context context, HitState hitState, Class cls) {
        final CoreSeriesModifier coreSeriesModifier = new CoreSeriesModifier(context, hitState);
        return cls == com.ixvevio.charting.modifiers.d_2.class
                ? new WrappedSeriesModifier(coreSeriesModifier)
                : coreSeriesModifier;
    }
}
