/*
 * Declares what a master modifier adds to IModifier: series, axis-collection and surface-resize
 * listener events, annotation change and render callbacks, and access to an X axis.
 * SurfaceModifierBase implements it with no-op handlers.
 */
package com.ixvevio.charting.modifiers;

import app.chart2.Axis;
import app.observable.CollectionChangedArgs;
import app.chart.AxesChangeListener;
import app.chart.RenderableSeriesListener;
import app.chart.SurfaceResizeListener;

public interface IMasterModifier extends IModifier, RenderableSeriesListener, AxesChangeListener, SurfaceResizeListener {

    Axis getXAxis();

    void onAnnotationsCollectionChanged(CollectionChangedArgs changedArgs);

    void onAnnotationsDrasticallyChanged();

    void onRenderSurfaceRendered(com.ixvevio.charting.visuals.rendering.h message);
}
