/*
 * Binds a modifier to a chart surface: attachTo attaches the service container, looks up the
 * ChartSurface service and applies its theme, and detach undoes this. The accessors for axes,
 * series, context and modifier surface check the container's attached flag and fall back to null
 * or an empty list while detached. Listener callbacks for annotations, axes, rendering and
 * resizing are empty defaults for subclasses.
 */
package com.ixvevio.charting.modifiers;

import app.chart2.Axis;
import app.chart2.AxisBase;
import collections.ObservableAxisList;
import common.ViewProvider;
import events.ResizeArgs;
import hittest.HitTestable;
import app.observable.CollectionChangedArgs;
import service.ServiceProvider;
import app.chart.AxisChartListener;
import app.chart.ChartSurface;
import app.chart.ChartSurfaceBase;
import app.chart.ChartSurfaceHost;
import surface.ModifierSurface;
import theme.ThemeProvider;
import theme.ThemeUtil;
import app.drawable2.RangeUtil;

import android.content.Context;
import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public abstract class SurfaceModifierBase extends BaseModifier implements IMasterModifier {

    private ChartSurface parentSurface;

    public SurfaceModifierBase() {
        // Runs after BaseModifier has registered IModifier, so the container holds this instance
        // under both interfaces.
        this.services.putService(IMasterModifier.class, this);
    }

    /**
     * Returns null for any listener that is not a TouchModifierBase, so callers such as
     * DragHandleModifierBase.onDown must cope with a null result.
     */
    public static <T extends IMasterModifier> T getMasterModifier(T current, com.ixvevio.core.utility.touch.d_2 listener) {
        // A touch modifier source can never be returned as T
        if (RangeUtil.castOrNull(TouchModifierBase.class, listener) != null) {
            throw new ClassCastException();
        }

        return null;
    }

    @Override
    public void attachTo(ServiceProvider services) {
        this.services.attachTo(services);

        // The surface is looked up in the provider passed in, and it must be a ChartSurfaceBase or
        // the cast on the next line throws ClassCastException.
        parentSurface = (ChartSurface) services.getService(ChartSurface.class);

        ThemeProvider tp = ThemeUtil.getThemeProvider(((ChartSurfaceBase) parentSurface).getTheme());

        if (tp != null) {
            // A null theme provider skips applyThemeProvider, so the modifier keeps its defaults.
            applyThemeProvider(tp);
        }
    }

    @Override
    public void detach() {
        // The reference is dropped before the container detaches, so getParentSurface returns null
        // afterward; the other accessors check the attached flag instead.
        parentSurface = null;
        this.services.detach();
    }

    @Override
    public final Context getContext() {
        // This is the context PinchZoomModifier gives its ScaleGestureDetector.
        return this.services.attached ? parentSurface.getContext() : null;
    }

    @Override
    public final ModifierSurface getModifierSurface() {
        return this.services.attached ? ((ChartSurfaceHost) parentSurface).getModifierSurface() : null;
    }

    public final ChartSurface getParentSurface() {
        return parentSurface;
    }

    @Deprecated
    public final boolean getPointRelativeTo(PointF outPoint, ViewProvider relativeTo) {
        RangeUtil.toRelativePoint((ChartSurfaceBase) parentSurface, outPoint, relativeTo);
        return true;
    }

    public final List<com.ixvevio.charting.visuals.renderableSeries.d_2> getRenderableSeries() {
        return this.services.attached ? ((ChartSurfaceHost) parentSurface).getRenderableSeries() : Collections.<com.ixvevio.charting.visuals.renderableSeries.d_2>emptyList();
    }

    public final AxisChartListener getRenderableSeriesArea() {
        return this.services.attached ? ((ChartSurfaceHost) parentSurface).getRenderableSeriesArea() : null;
    }

    public final List<Axis> getXAxes() {
        return this.services.attached ? ((ChartSurfaceHost) parentSurface).getXAxes() : Collections.<Axis>emptyList();
    }

    /**
     * Looks the name up in the current X axes and returns null while detached.
     */
    public final Axis getXAxis(String axisId) {
        ObservableAxisList axes = this.services.attached ? ((ChartSurfaceHost) parentSurface).getXAxes() : null;

        return axes != null ? axes.findByName(axisId) : null;
    }

    public final List<Axis> getYAxes() {
        return this.services.attached ? ((ChartSurfaceHost) parentSurface).getYAxes() : Collections.<Axis>emptyList();
    }

    public final Axis getYAxis(String axisId) {
        ObservableAxisList axes = this.services.attached ? ((ChartSurfaceHost) parentSurface).getYAxes() : null;

        return axes != null ? axes.findByName(axisId) : null;
    }

    /**
     * Returns null when detached or when the list is null or empty, but throws
     * UnsupportedOperationException if no axis, or more than one, is marked primary; with two
     * primary axes, the second one found triggers the throw.
     */
    @Override
    public Axis getXAxis() {
        if (!this.services.attached) {
            return null;
        }

        final ObservableAxisList xAxes = ((ChartSurfaceHost) parentSurface).getXAxes();
        if (RangeUtil.isNullOrEmpty(xAxes)) {
            return null;
        }

        // Exactly one primary axis is expected
        Axis primaryAxis = null;
        final int size = xAxes.size();
        for (int i = 0; i < size; i++) {
            final Axis element = (Axis) xAxes.get(i);
            if (((AxisBase) element).isPrimaryAxis.value) {
                if (primaryAxis != null) {
                    throw new UnsupportedOperationException("There is more than on element");
                }
                primaryAxis = element;
            }
        }

        if (primaryAxis == null) {
            throw new UnsupportedOperationException("There is no match");
        }
        return primaryAxis;
    }

    /**
     * Follows the same rules as getXAxis, applied to the Y axes.
     */
    public Axis getYAxis() {
        if (!this.services.attached) {
            return null;
        }

        final ObservableAxisList yAxes = ((ChartSurfaceHost) parentSurface).getYAxes();
        if (RangeUtil.isNullOrEmpty(yAxes)) {
            return null;
        }

        // Exactly one primary axis is expected
        Axis primaryAxis = null;
        final int size = yAxes.size();
        for (int i = 0; i < size; i++) {
            final Axis element = (Axis) yAxes.get(i);
            if (((AxisBase) element).isPrimaryAxis.value) {
                if (primaryAxis != null) {
                    throw new UnsupportedOperationException("There is more than on element");
                }
                primaryAxis = element;
            }
        }

        if (primaryAxis == null) {
            throw new UnsupportedOperationException("There is no match");
        }
        return primaryAxis;
    }

    /**
     * False whenever there is no modifier surface, as is the case while detached; otherwise the
     * surface's hit test decides.
     */
    public boolean isWithinSourceBounds(float x, float y, boolean skipGestures, com.ixvevio.core.utility.touch.d_2 source) {
        ModifierSurface modifierSurface = getModifierSurface();
        return modifierSurface != null && RangeUtil.isInsideSurface((HitTestable) modifierSurface, x, y);
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedArgs changedArgs) { }

    @Override
    public void onAnnotationsDrasticallyChanged() { }

    @Override
    public void onRenderSurfaceRendered(com.ixvevio.charting.visuals.rendering.h message) { }

    @Override
    public void onParentSurfaceResized(ResizeArgs resizeArgs) { }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedArgs changedArgs) { }

    @Override
    public void onXAxesDrasticallyChanged() { }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedArgs changedArgs) { }

    @Override
    public void onYAxesDrasticallyChanged() { }
}
