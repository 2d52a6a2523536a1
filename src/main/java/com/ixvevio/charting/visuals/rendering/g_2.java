/*
 * Renders one chart frame for each onDraw callback of the render surface. It holds the surface's
 * read lock and checks that the surface has a render surface, X and Y axes, a viewport manager and
 * a layout manager. Under a ScopedLock on the surface, updateCoreData then auto-ranges the axes,
 * validates the ranges and the viewport size, updates the axis cores, resamples the series and
 * binds the annotations, holding read locks on the series data and the axes while it does so. Only
 * when that succeeds does the item update pass run, followed by drawing: background, then series
 * area, then axes. Problems go to the per-frame chartContext as errors or warnings, and exceptions
 * are logged rather than rethrown.
 */
package com.ixvevio.charting.visuals.rendering;

import annotation.Annotation2;
import annotation.AnnotationImpl;
import annotation.AnnotationSurface;
import axis.AutoRangeItem;
import axis.Axis;
import axis.AxisBase;
import axis.AxisCore;
import axis.AxisDrawingParts;
import base.Disposable;
import base.Disposables;
import base.HostView;
import base.ScopedLock;
import app.chart.ChartSurface;
import app.chart.ChartSurface2;
import app.chart.ChartSurfaceBase;
import collections.AnnotationCollection;
import collections.ObservableAxisList;
import collections.RenderableSeriesCollection;
import common.Predicate;
import common.Size2;
import geometry.Bounds;
import icons.IconCache;
import lock.ReadWriteLockWrapper;
import app.media.SharedDelegate;
import modes.ResamplingMode;
import range.DoubleRange;
import app.render.BorderStyle;
import app.render.Brush;
import app.render.DrawingContext;
import app.render.FillMode;
import app.render.ForwardingRenderContext;
import app.render.LineStyle;
import app.render.RenderContext;
import app.render.RenderContextImpl;
import app.render.RenderSurface;
import app.render.RenderSurfaceListener;
import app.render.Sprite;
import app.render.SpriteCacheKey;
import app.render.Texture;
import resampling.ResamplerState;
import series.SeriesRenderData;
import text.MessageFormatter;
import app.drawable2.RangeUtil;
import viewport.ViewportManager;
import viewport.ViewportManagerImpl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;

public final class g_2 implements RenderSurfaceListener {

    /**
     * Applied to every X and Y axis by hasValidValues; if any axis fails it, the frame is neither
     * updated nor drawn.
     */
    private static final Predicate HAS_VALID_RANGE = new lock.Predicate(21);
    /**
     * Applied to every renderable series by hasValidValues; a failure only adds a warning and does
     * not stop drawing.
     */
    private static final Predicate HAS_DATA_SERIES = new SharedDelegate(21);
    /**
     * Set by onSurfaceAttached only when the render surface reports no transparency support, and
     * cleared on detach; while it is null, onDrawBackground draws nothing.
     */
    private a_2 backgroundManager;
    /**
     * Captured from the render surface at attach time and passed into each frame's chartContext,
     * where updateAnnotations reads it to reject BelowChart annotations.
     */
    private boolean supportsTransparency;
    /**
     * Scratch buffer reused for the series area border on every frame: four lines of two points of
     * two coordinates each, 4 × 2 × 2 = 16 floats.
     */
    private final float[] linesCoords = new float[16];
    /**
     * Reused every frame: onDrawRenderableSeriesArea begins it with the series area's layout rect,
     * draws the area layers through it, then ends it.
     */
    private final ForwardingRenderContext renderContextWrapper = new ForwardingRenderContext();
    /**
     * Shared across frames; onDrawAxesGridlines fills its layers 0, 1 and 2 from every axis, then
     * draws and disposes them in one pass.
     */
    private final d_2 axesDrawingLayers = new d_2();
    /**
     * Holds the selected series collected by onDrawSeries so that they can be drawn last; it is
     * cleared in a finally block, so entries never carry over into the next frame.
     */
    private final ArrayList selectedSeries = new ArrayList<>();
    /**
     * Cast to ChartSurface2 or ChartSurfaceBase wherever it is used, so the surface passed in must
     * be both.
     */
    private final ChartSurface ixveVioSurface;

    /**
     * Only the surface is stored here; backgroundManager and supportsTransparency stay unset until
     * onSurfaceAttached runs.
     */
    public g_2(ChartSurface ixveVioSurface) {
        this.ixveVioSurface = ixveVioSurface;
    }

    /**
     * Draws back to front: the background first so everything covers it, then the series area,
     * then the axes on top. The rendering helper is posted on the message bus only after the whole
     * frame has been drawn.
     */
    private void draw(DrawingContext drawingContext, RenderContext renderContext) {
        onDrawBackground(drawingContext, renderContext);
        onDrawRenderableSeriesArea(drawingContext, renderContext);
        onDrawAxes(drawingContext, renderContext);
        ChartSurface2 chartSurface = (ChartSurface2) this.ixveVioSurface;
        chartSurface.messageBus.post(chartSurface.renderingHelper);
    }

    /**
     * All three checks run, so every problem is reported in one frame, but only axis range
     * validity decides the result. For example, an empty series collection with valid ranges adds
     * warnings yet returns true, so a blank chart is still drawn.
     */
    private static boolean hasValidValues(RenderableSeriesCollection renderableSeries, ObservableAxisList xAxes, ObservableAxisList yAxes, e_2 chartContext) {
        Predicate hasValidRange = HAS_VALID_RANGE;
        boolean hasValidRanges = RangeUtil.allMatch(xAxes, hasValidRange) && RangeUtil.allMatch(yAxes, hasValidRange);
        boolean isEmpty = RangeUtil.isNullOrEmpty(renderableSeries);
        // When the collection is null or empty this is false as well, so an empty collection
        // produces both the empty warning and the no-DataSeries warning.
        boolean hasDataSeries = !isEmpty && RangeUtil.allMatch(renderableSeries, HAS_DATA_SERIES);
        if (!hasValidRanges) {
            chartContext.addError("VisibleRange on one or more X or Y Axes is null, zero or undefined.");
        }

        if (isEmpty) {
            chartContext.addWarning("IxveVioSurface.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }

        if (!hasDataSeries) {
            chartContext.addWarning("None of the IxveVioSurface.RenderableSeries has a DataSeries assigned");
        }

        return hasValidRanges;
    }

    /**
     * Both dimensions must be at least 2 pixels. For example, 300×1 fails, adds an error and stops
     * the frame before any axis or series is updated.
     */
    private static boolean hasValidViewportSize(Size2 viewportSize, e_2 chartContext) {
        boolean isValid = viewportSize.width >= 2 && viewportSize.height >= 2;
        if (!isValid) {
            chartContext.addError("IxveVioSurface Viewport Size is not valid (e.g. 0 sized)");
        }

        return isValid;
    }

    /**
     * The checks run in a fixed order and return at the first failure, so at most one error is
     * added per call. A null axis list is reported before an empty one, and both lists are checked
     * before the managers.
     */
    private static boolean isSurfaceValid(ChartSurface chartSurface, e_2 chartContext) {
        ChartSurface2 surface = (ChartSurface2) chartSurface;
        RenderSurface renderSurface = surface.getRenderSurface();
        AbstractCollection xAxes = surface.getXAxes();
        AbstractCollection yAxes = surface.getYAxes();
        ViewportManager viewportManager = surface.getViewportManager();
        com.ixvevio.charting.layoutManagers.e_2 layoutManager = surface.getLayoutManager();
        if (renderSurface == null) {
            chartContext.addError("IxveVioSurface.RenderSurface is null. Please ensure either the default RenderSurface is set, or a custom one has been assigned to IxveVioSurface.RenderSurface");
            return false;
        } else if (xAxes != null && yAxes != null) {
            if (xAxes.isEmpty()) {
                chartContext.addError("IxveVioSurface has no XAxes. Please ensure IxveVioSurface.XAxis is set, or IxveVioSurface.XAxes has at least one axis");
                return false;
            } else if (yAxes.isEmpty()) {
                chartContext.addError("IxveVioSurface has no YAxes. Please ensure IxveVioSurface.YAxis is set, or IxveVioSurface.YAxes has at least one axis");
                return false;
            } else if (viewportManager == null) {
                chartContext.addError("IxveVioSurface.ViewportManager is null. Please ensure either the default ViewportManager is set, or a custom one has been assigned to IxveVioSurface.ViewportManager");
                return false;
            } else if (layoutManager == null) {
                chartContext.addError("IxveVioSurface.LayoutManager is null. Please ensure either the default LayoutManager is set, or a custom one has been assigned to IxveVioSurface.LayoutManager");
                return false;
            } else {
                return true;
            }
        } else {
            chartContext.addError("IxveVioSurface.XAxes or IxveVioSurface.YAxes property is null. Please ensure that the IxveVioSurface.XAxes and IxveVioSurface.YAxes properties have been set, e.g. check for binding errors if using MVVM");
            return false;
        }
    }

    /**
     * All X axes are drawn before any Y axis; this runs after the series area, so axis visuals
     * cover the series.
     */
    private void onDrawAxes(DrawingContext drawingContext, RenderContext renderContext) {
        onDrawAxes(drawingContext, renderContext, ((ChartSurface2) this.ixveVioSurface).getXAxes());
        onDrawAxes(drawingContext, renderContext, ((ChartSurface2) this.ixveVioSurface).getYAxes());
    }

    /**
     * Gathers gridline parts from every axis into shared layers by kind: major gridlines into
     * layer 0, minor into layer 1 and axis lines into layer 2. Each kind from all axes therefore
     * lands in the same layer before anything is drawn.
     */
    private void onDrawAxesGridlines(DrawingContext drawingContext, RenderContext renderContext) {
        try {
            ObservableAxisList xAxes = ((ChartSurface2) this.ixveVioSurface).getXAxes();
            int size = xAxes.size();
            for (int i = 0; i < size; ++i) {
                Axis axis = (Axis) xAxes.get(i);
                d_2 axesDrawingLayers = this.axesDrawingLayers;
                AxisBase axisBase = (AxisBase) axis;
                // Disposed or hidden axes add nothing. Each visible part is enqueued only when its
                // own visible flag is set.
                if (!ScopedLock.isDisposed(axisBase) && axisBase.isVisible) {
                    AxisDrawingParts drawingParts = axisBase.drawingParts;
                    if (((AxisCore) drawingParts.axisCore).majorGridlines.visible) {
                        axesDrawingLayers.get(0).enqueue(drawingParts.majorGridlinesLayer);
                    }

                    if (((AxisCore) drawingParts.axisCore).minorGridlines.visible) {
                        axesDrawingLayers.get(1).enqueue(drawingParts.minorGridlinesLayer);
                    }

                    if (((AxisCore) drawingParts.axisCore).axisLine.visible) {
                        axesDrawingLayers.get(2).enqueue(drawingParts.axisLineLayer);
                    }
                }
            }

            // Y axes feed the same three layers after the X axes, so within each layer X axis
            // parts are queued ahead of Y axis parts.
            ObservableAxisList yAxes = ((ChartSurface2) this.ixveVioSurface).getYAxes();
            int size1 = yAxes.size();
            for (int i = 0; i < size1; ++i) {
                Axis axis = (Axis) yAxes.get(i);
                d_2 axesDrawingLayers = this.axesDrawingLayers;
                AxisBase axisBase = (AxisBase) axis;
                if (!ScopedLock.isDisposed(axisBase) && axisBase.isVisible) {
                    AxisDrawingParts drawingParts = axisBase.drawingParts;
                    if (((AxisCore) drawingParts.axisCore).majorGridlines.visible) {
                        axesDrawingLayers.get(0).enqueue(drawingParts.majorGridlinesLayer);
                    }

                    if (((AxisCore) drawingParts.axisCore).minorGridlines.visible) {
                        axesDrawingLayers.get(1).enqueue(drawingParts.minorGridlinesLayer);
                    }

                    if (((AxisCore) drawingParts.axisCore).axisLine.visible) {
                        axesDrawingLayers.get(2).enqueue(drawingParts.axisLineLayer);
                    }
                }
            }
        } finally {
            // Runs in finally, so the layers queued before a failure are still drawn and disposed,
            // and the next frame starts from these same layers.
            this.axesDrawingLayers.onDraw(drawingContext, renderContext);
            this.axesDrawingLayers.dispose();
        }

    }

    /**
     * Only surfaces without transparency support have a backgroundManager, so only they get the
     * host view's background drawn here. The background is rendered to a texture once and reused
     * until the drawable, the width or the height changes.
     */
    private void onDrawBackground(DrawingContext drawingContext, RenderContext renderContext) {
        a_2 backgroundManager = this.backgroundManager;
        if (backgroundManager != null) {
            HostView hostView = backgroundManager.a;
            Drawable background = hostView.getBackground();
            int width = hostView.getWidth();
            int height = hostView.getHeight();
            // Change detector combining the drawable's hashCode, the width and the height. For
            // example, a null background at 800×600 gives (0 × 31 + 800) × 31 + 600 = 25400.
            int backgroundHash = ((background != null ? background.hashCode() : 0) * 31 + width) * 31 + height;
            SpriteCacheKey cacheKey = backgroundManager.b;
            // Looks up the cached sprite for this key at the current view size; a miss forces a
            // fresh render below.
            Sprite sprite = IconCache.getCached(renderContext, cacheKey, width, height, Sprite.class);
            // Re-render the background into a texture when none is cached or the background changed
            if (sprite == null || backgroundManager.c != backgroundHash) {
                // The bitmap matches the host view size. Bitmap.createBitmap throws for a zero
                // width or height, and renderLoop's catch then logs the exception.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Texture texture;
                try {
                    Canvas canvas = new Canvas(bitmap);
                    // A mutated copy of the drawable is drawn, so changing its bounds does not
                    // affect the view's own background. A null background leaves the bitmap
                    // empty.
                    if (background != null) {
                        Drawable drawable = background.getConstantState().newDrawable().mutate();
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                    }
                    texture = ((RenderContextImpl) renderContext).createTexture(bitmap, RenderContextImpl.DEFAULT_OPTIONS);
                } finally {
                    // Recycled in finally, both after the texture has been created from it and
                    // when creation throws.
                    bitmap.recycle();
                }

                // Stores the new texture under the background key; the entry it replaces, as
                // returned by put, is passed to Disposables.tryDispose instead of being dropped.
                Disposables.tryDispose((Disposable) ((RenderContextImpl) renderContext).resourceCache.put(cacheKey, texture));
                // Remembering the hash means the next frame re-renders only when the background
                // drawable, the width or the height differs.
                backgroundManager.c = backgroundHash;
                sprite = texture;
            }

            // Drawn at the origin at full view size, underneath everything drawn after it in draw.
            drawingContext.drawSprite(sprite, 0.0F, 0.0F);
        }

    }

    /**
     * onBeginDrawing and onEndDrawing must pair around the layers; every layer of the series area
     * goes to the wrapper instead of the raw drawingContext.
     */
    private void onDrawRenderableSeriesArea(DrawingContext drawingContext, RenderContext renderContext) {
        Rect layoutRect = ((ChartSurface2) this.ixveVioSurface).getRenderableSeriesArea().getLayoutRect();
        this.renderContextWrapper.onBeginDrawing(drawingContext, layoutRect, true);
        this.onDrawRenderableSeriesAreaLayers(this.renderContextWrapper, renderContext);
        this.renderContextWrapper.onEndDrawing();
    }

    /**
     * The order sets stacking: the fill goes below the gridlines, the gridlines below the series,
     * and the border on top of everything in the area. The viewport size read here is the
     * wrapper's, not the whole surface's.
     */
    private void onDrawRenderableSeriesAreaLayers(DrawingContext drawingContext, RenderContext renderContext) {
        int viewportWidth = drawingContext.getViewportWidth();
        int viewportHeight = drawingContext.getViewportHeight();
        Brush renderableSeriesAreaFillStyle = ((ChartSurface2) this.ixveVioSurface).getRenderableSeriesAreaFillStyle();
        // The fill is skipped when no fill style is set or the style is not visible.
        if (renderableSeriesAreaFillStyle != null && renderableSeriesAreaFillStyle.isVisible()) {
            drawingContext.fillRect(0.0F, 0.0F, (float) viewportWidth, (float) viewportHeight,
                    ((RenderContextImpl) renderContext).createBrush(renderableSeriesAreaFillStyle, FillMode.PerPrimitive));
        }

        onDrawAxesGridlines(drawingContext, renderContext);
        onDrawSeries(drawingContext, renderContext);
        BorderStyle renderableSeriesAreaBorderStyle = ((ChartSurface2) this.ixveVioSurface).getRenderableSeriesAreaBorderStyle();
        // Example with a stroke 2 thick on a 400×300 viewport, where half is 1: top (0,1)-(400,1),
        // bottom (0,299)-(400,299), left (1,1)-(1,299), right (399,1)-(399,299).
        if (renderableSeriesAreaBorderStyle != null && renderableSeriesAreaBorderStyle.isVisible()) {
            LineStyle lineStyle = ((RenderContextImpl) renderContext).createLineStyle(renderableSeriesAreaBorderStyle, 1.0F);
            // Four border lines, inset by half the stroke so they stay inside the viewport
            float halfThickness = lineStyle.getThickness() / 2.0F;
            float[] linesCoords = this.linesCoords;
            linesCoords[0] = 0.0F;
            linesCoords[1] = halfThickness;
            float right = viewportWidth;
            linesCoords[2] = right;
            linesCoords[3] = halfThickness;
            float bottom = viewportHeight - halfThickness;
            linesCoords[4] = 0.0F;
            linesCoords[5] = bottom;
            linesCoords[6] = right;
            linesCoords[7] = bottom;
            linesCoords[8] = halfThickness;
            linesCoords[9] = halfThickness;
            linesCoords[10] = halfThickness;
            linesCoords[11] = bottom;
            // The right edge is inset by half the stroke for the same reason the bottom edge is.
            float rightInset = linesCoords[12] = right - halfThickness;
            linesCoords[13] = halfThickness;
            linesCoords[14] = rightInset;
            linesCoords[15] = bottom;
            drawingContext.drawLines(linesCoords, 0, 16, lineStyle);
        }

    }

    /**
     * Returns early on a null or empty collection. Null entries are skipped. Selected series are
     * set aside in the first pass so that the second pass draws them over every unselected series.
     */
    private void onDrawSeries(DrawingContext drawingContext, RenderContext renderContext) {
        RenderableSeriesCollection renderableSeries = ((ChartSurface2) this.ixveVioSurface).getRenderableSeries();
        if (RangeUtil.isNullOrEmpty(renderableSeries)) {
            return;
        }

        try {
            int size = renderableSeries.size();
            for (int i = 0; i < size; ++i) {
                com.ixvevio.charting.visuals.renderableSeries.e_2 series =
                        (com.ixvevio.charting.visuals.renderableSeries.d_2) renderableSeries.get(i);
                if (series != null) {
                    // A selected series is not drawn here, so it is drawn exactly once, in the
                    // second loop.
                    if (series.getIsSelected()) {
                        this.selectedSeries.add(series);
                    } else {
                        ((com.ixvevio.charting.visuals.renderableSeries.n_2) series).onDraw(drawingContext, renderContext);
                    }
                }
            }

            // Selected series are drawn after all the others
            int selectedCount = this.selectedSeries.size();
            for (int i = 0; i < selectedCount; ++i) {
                ((com.ixvevio.charting.visuals.renderableSeries.n_2) (com.ixvevio.charting.visuals.renderableSeries.d_2) this.selectedSeries.get(i))
                        .onDraw(drawingContext, renderContext);
            }
        } finally {
            // Cleared in finally, so a series whose draw throws cannot leave stale selected
            // entries behind for the next frame.
            this.selectedSeries.clear();
        }

    }

    /**
     * Hands every X axis and then every Y axis to the viewport manager's autoRange. updateCoreData
     * calls this before hasValidValues, so the range check sees the ranges as they are after
     * auto-ranging.
     */
    private static void tryPerformAutoRange(ObservableAxisList xAxes, ObservableAxisList yAxes, ViewportManager viewportManager) {
        int size = xAxes.size();
        for (int i = 0; i < size; ++i) {
            AutoRangeItem axis = (AutoRangeItem) xAxes.get(i);
            ((ViewportManagerImpl) viewportManager).autoRange(axis);
        }

        int size1 = yAxes.size();
        for (int i = 0; i < size1; ++i) {
            AutoRangeItem axis = (AutoRangeItem) yAxes.get(i);
            ((ViewportManagerImpl) viewportManager).autoRange(axis);
        }

    }

    /**
     * Runs only after updateCoreData has returned true. It calls a on each X axis, each Y axis and
     * each renderable series, in that order, and every element must be castable to c_2.
     */
    private void update(RenderContext renderContext, e_2 chartContext) {
        updateItems(((ChartSurface2) this.ixveVioSurface).getXAxes(), renderContext, chartContext);
        updateItems(((ChartSurface2) this.ixveVioSurface).getYAxes(), renderContext, chartContext);
        updateItems(((ChartSurface2) this.ixveVioSurface).getRenderableSeries(), renderContext, chartContext);
    }

    /**
     * Binds each annotation to the axes whose ids it names and passes it their visible ranges. An
     * id with no matching axis only adds a warning, and a null id is shown as "null". The
     * BelowChart check runs once after the loop, so there is one error however many annotations
     * use that surface.
     */
    private static void updateAnnotations(AnnotationCollection annotations, ObservableAxisList xAxes, ObservableAxisList yAxes, e_2 chartContext) {
        boolean hasBelowChartAnnotation = false;

        for (int i = 0; i < annotations.size(); ++i) {
            Annotation2 annotation = (Annotation2) ((AnnotationImpl) annotations.get(i));
            String xAxisId = annotation.getXAxisId();
            String yAxisId = annotation.getYAxisId();
            Axis xAxis = xAxes.findById(xAxisId);
            Axis yAxis = yAxes.findById(yAxisId);
            // An annotation is bound only when both axes are found; with one axis missing it keeps
            // whatever axes it had before.
            if (xAxis != null && yAxis != null) {
                annotation.xAxis = xAxis;
                annotation.yAxis = yAxis;
                annotation.setRanges(((AxisBase) xAxis).visibleRange, ((AxisBase) yAxis).visibleRange);
            } else {
                if (xAxis == null) {
                    String typeName = annotation.getClass().getSimpleName();
                    String shownId = xAxisId == null ? "null" : xAxisId;
                    chartContext.addWarning(MessageFormatter.format("Could not draw an annotation of type ", typeName, ". XAxis with Id == ", shownId, " doesn't exist. Please ensure that the XAxisId property is set to a valid value."));
                }

                if (yAxis == null) {
                    String typeName = annotation.getClass().getSimpleName();
                    String shownId = yAxisId == null ? "null" : yAxisId;
                    chartContext.addWarning(MessageFormatter.format("Could not draw an annotation of type ", typeName, ". YAxis with Id == ", shownId, " doesn't exist. Please ensure that the YAxisId property is set to a valid value."));
                }
            }

            // Counted whether or not the axes resolved, so an unbound BelowChart annotation still
            // triggers the error below.
            hasBelowChartAnnotation |= annotation.getAnnotationSurface() == AnnotationSurface.BelowChart;
        }

        // Uses the transparency flag that onDraw gave this frame's chartContext, which comes from
        // the attached render surface.
        if (hasBelowChartAnnotation && !chartContext.supportsTransparency) {
            chartContext.addError("One of the annotations uses AnnotationSurfaceEnum.BelowChart which is not supported by RenderSurfaceGL. To fix this please try to use AnnotationSurfaceEnum.AboveChart for all annotations or switch to RenderSurface or GLTextureView by calling setRenderSurface() on chart instance");
        }

    }

    /**
     * For each axis, only while the viewport manager is not disposed, opens a ScopedLock on the
     * axis core, sets its enabled flag to false and closes it. Exceptions are caught and logged
     * per axis, so one failing axis does not stop the remaining ones.
     */
    private static void updateAxes(ObservableAxisList xAxes, ObservableAxisList yAxes, ViewportManager viewportManager) {
        int size = xAxes.size();
        for (int i = 0; i < size; ++i) {
            AutoRangeItem axis = (AutoRangeItem) xAxes.get(i);
            ViewportManagerImpl viewportManagerImpl = (ViewportManagerImpl) viewportManager;
            if (!ScopedLock.isDisposed(viewportManagerImpl)) {
                try {
                    AxisCore axisCore = (AxisCore) axis;
                    try (ScopedLock scopedLock = new ScopedLock(axisCore)) {
                        scopedLock.enabled = false;
                    }
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }
            }
        }

        int size1 = yAxes.size();
        for (int i = 0; i < size1; ++i) {
            AutoRangeItem axis = (AutoRangeItem) yAxes.get(i);
            ViewportManagerImpl viewportManagerImpl = (ViewportManagerImpl) viewportManager;
            if (!ScopedLock.isDisposed(viewportManagerImpl)) {
                try {
                    AxisCore axisCore = (AxisCore) axis;
                    try (ScopedLock scopedLock = new ScopedLock(axisCore)) {
                        scopedLock.enabled = false;
                    }
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }
            }
        }

    }

    /**
     * Calls coreUpdater.update on each axis in list order. Each element must be an AxisBase.
     */
    private static void updateCoreAxes(ObservableAxisList axes, e_2 chartContext) {
        int size = axes.size();
        for (int i = 0; i < size; ++i) {
            ((AxisBase) ((Axis) axes.get(i))).coreUpdater.update();
        }

    }

    /**
     * Returns false when the axis ranges are invalid or the viewport is too small, and true
     * otherwise. Read locks on the series render data are taken first and held for the whole
     * update. Read locks on the axes are taken only after validation passes. Each lock that is
     * taken is recorded in a list, so exactly those locks are released on success or failure.
     */
    public static boolean updateCoreData(ChartSurface chartSurface, e_2 chartContext, int width, int height) {
        ChartSurface2 surface = (ChartSurface2) chartSurface;
        RenderableSeriesCollection renderableSeries = surface.getRenderableSeries();
        ObservableAxisList xAxes = surface.getXAxes();
        ObservableAxisList yAxes = surface.getYAxes();
        ViewportManager viewportManager = surface.getViewportManager();
        com.ixvevio.charting.layoutManagers.e_2 layoutManager = surface.getLayoutManager();
        AnnotationCollection annotations = surface.getAnnotations();
        int size = renderableSeries.size();
        ArrayList seriesLocks = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            com.ixvevio.charting.visuals.renderableSeries.d_2 series =
                    (com.ixvevio.charting.visuals.renderableSeries.d_2) renderableSeries.get(i);
            // Null series, and series whose Y is null, take no lock and add nothing to
            // seriesLocks.
            if (series != null) {
                SeriesRenderData renderData = ((com.ixvevio.charting.visuals.renderableSeries.n_2) series).Y;
                if (renderData != null) {
                    ReadWriteLockWrapper seriesLock = (ReadWriteLockWrapper) renderData.lock;
                    seriesLocks.add(seriesLock);
                    seriesLock.readLock();
                }
            }
        }

        boolean isValid;
        try {
            // Auto-ranging comes before validation, so axes whose range is set by autoRange can
            // pass the range check in this same frame.
            tryPerformAutoRange(xAxes, yAxes, viewportManager);
            isValid = hasValidValues(renderableSeries, xAxes, yAxes, chartContext);
            if (isValid) {
                updateAxes(xAxes, yAxes, viewportManager);
                // The Size2 that the layout manager's e returns for the drawing viewport's width
                // and height is checked here and then stored in chartContext.
                Size2 viewportSize = ((com.ixvevio.charting.layoutManagers.d_2) layoutManager).e(width, height);
                isValid = hasValidViewportSize(viewportSize, chartContext);
                if (isValid) {
                    int xAxisCount = xAxes.size();
                    int yAxisCount = yAxes.size();
                    // Sized for every axis, but null axes are skipped and take no lock.
                    ArrayList axisLocks = new ArrayList<>(xAxisCount + yAxisCount);

                    for (int i = 0; i < xAxisCount; ++i) {
                        Axis axis = (Axis) xAxes.get(i);
                        if (axis != null) {
                            ReadWriteLockWrapper axisLock = ((AxisCore) axis).lock;
                            axisLocks.add(axisLock);
                            axisLock.readLock();
                        }
                    }

                    for (int i = 0; i < yAxisCount; ++i) {
                        Axis axis = (Axis) yAxes.get(i);
                        if (axis != null) {
                            ReadWriteLockWrapper axisLock = ((AxisCore) axis).lock;
                            axisLocks.add(axisLock);
                            axisLock.readLock();
                        }
                    }

                    try {
                        // Stored first because updateSeriesRenderPassData reads it back through
                        // getViewportSize.
                        chartContext.setViewportSize(viewportSize);
                        // Axis cores are updated before the series and annotations read the axes'
                        // visibleRange.
                        updateCoreAxes(xAxes, chartContext);
                        updateCoreAxes(yAxes, chartContext);
                        updateSeriesRenderPassData(renderableSeries, xAxes, yAxes, chartContext);
                        updateAnnotations(annotations, xAxes, yAxes, chartContext);
                    } catch (Throwable t) {
                        // On failure the axis locks are released before the throwable is rethrown;
                        // the outer catch then releases the series locks as well.
                        try {
                            int lockCount = axisLocks.size();
                            for (int i = 0; i < lockCount; ++i) {
                                ((ReadWriteLockWrapper) axisLocks.get(i)).readUnlock();
                            }

                            axisLocks.clear();
                        } catch (Throwable suppressed) {
                            // A failure while unlocking is attached as suppressed, so the original
                            // throwable is the one that propagates.
                            t.addSuppressed(suppressed);
                        }

                        throw t;
                    }

                    // Normal path: the axis locks are released before the series locks, the
                    // reverse of the order they were taken in.
                    int lockCount = axisLocks.size();
                    for (int i = 0; i < lockCount; ++i) {
                        ((ReadWriteLockWrapper) axisLocks.get(i)).readUnlock();
                    }

                    axisLocks.clear();
                }
            }
        } catch (Throwable t) {
            try {
                int lockCount = seriesLocks.size();
                for (int i = 0; i < lockCount; ++i) {
                    ((ReadWriteLockWrapper) seriesLocks.get(i)).readUnlock();
                }

                seriesLocks.clear();
            } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
            }

            throw t;
        }

        // Normal path, reached when validation failed as well as when it succeeded; the result is
        // returned only after every series lock has been released.
        int lockCount = seriesLocks.size();
        for (int i = 0; i < lockCount; ++i) {
            ((ReadWriteLockWrapper) seriesLocks.get(i)).readUnlock();
        }

        seriesLocks.clear();
        return isValid;
    }

    /**
     * Uses the size read once at the start, so the list must not grow or shrink while a is running
     * on its elements.
     */
    private static void updateItems(List list, RenderContext renderContext, e_2 chartContext) {
        int size = list.size();

        for (int i = 0; i < size; ++i) {
            ((c_2) list.get(i)).a(renderContext, chartContext);
        }
    }

    /**
     * For each series, looks up its X and Y axes by the ids held in series.e.a and series.f.a. If
     * either axis is missing, the series only adds warnings. Otherwise its resampler state g0 is
     * refreshed under a write lock, and chartContext is told about axis changes.
     */
    private static void updateSeriesRenderPassData(RenderableSeriesCollection renderableSeries, ObservableAxisList xAxes, ObservableAxisList yAxes, e_2 chartContext) {
        int size = renderableSeries.size();

        for (int i = 0; i < size; ++i) {
            com.ixvevio.charting.visuals.renderableSeries.n_2 series =
                    (com.ixvevio.charting.visuals.renderableSeries.n_2) (com.ixvevio.charting.visuals.renderableSeries.d_2) renderableSeries.get(i);
            String xAxisId = (String) series.e.a;
            String yAxisId = (String) series.f.a;
            Axis xAxis = xAxes.findById(xAxisId);
            Axis yAxis = yAxes.findById(yAxisId);
            if (xAxis != null && yAxis != null) {
                Size2 viewportSize = chartContext.getViewportSize();
                DoubleRange xRange = ((AxisBase) xAxis).visibleRange;
                DoubleRange yRange = ((AxisBase) yAxis).visibleRange;
                // Nothing to resample when ranges and viewport are unchanged since the last pass
                if (!series.l0 && !series.m0 && Objects.equals(series.g0.viewportSize, viewportSize)) {
                    ResamplerState state = series.g0;
                    if (state.xRange == xRange && state.yRange == yRange) {
                        continue;
                    }
                }

                SeriesRenderData renderData = series.Y;
                // Write lock on the series state, held across both the clear and the resample
                // branches and released in the finally below.
                ReadWriteLockWrapper stateLock = series.g0.lock;
                stateLock.writeLock();

                try {
                    // Clears the state when the series is not valid for update, when either range
                    // is null or has a count of 1 or less, or when the viewport is exactly 0×0 or
                    // 1×1.
                    if (!series.isValidForUpdate() || xRange == null || xRange.count <= 1 || yRange == null || yRange.count <= 1
                            || viewportSize.width == 0 && viewportSize.height == 0 || viewportSize.width == 1 && viewportSize.height == 1) {
                        series.g0.clear();
                    } else {
                        ResamplerState state = series.g0;
                        // Fills state.indexRange from the visible X min and max. If the resulting
                        // range is undefined, the state is cleared instead of resampled.
                        renderData.updateRange(state.indexRange, xRange.min, xRange.max, false);
                        if (state.indexRange.getIsDefined()) {
                            try {
                                ResamplerState resamplerState = series.g0;
                                // Recorded before resampling, so the skip check at the top of the
                                // next pass compares against these values.
                                resamplerState.xRange = xRange;
                                resamplerState.yRange = yRange;
                                resamplerState.viewportSize = viewportSize;
                                ResamplingMode resamplingMode = (ResamplingMode) series.a.a;
                                // Shared resampler factory, created on first use
                                NativePointResamplerFactory resamplerFactory = NativePointResamplerFactory.a;
                                // Created once and kept in the static field, so later passes and
                                // other series reuse the same factory.
                                if (resamplerFactory == null) {
                                    resamplerFactory = new NativePointResamplerFactory();
                                    NativePointResamplerFactory.a = resamplerFactory;
                                }

                                // After e runs with the state, render data, mode and factory, the
                                // state's size is taken from the width and height of
                                // renderData.bounds.
                                series.e(resamplerState, renderData, resamplingMode, resamplerFactory);
                                ResamplerState updatedState = series.g0;
                                Bounds bounds = (Bounds) renderData.bounds;
                                updatedState.setSize(bounds.width, bounds.height);
                            } catch (Exception e) {
                                // On an exception the state is cleared rather than left
                                // half-updated, and the loop continues with the next series.
                                Log.e("Exception", null, e);
                                series.g0.clear();
                            }
                        } else {
                            series.g0.clear();
                        }
                    }
                } finally {
                    // m0 is reset after every attempt, whether the state was resampled, cleared or
                    // failed.
                    series.m0 = false;
                    stateLock.writeUnlock();
                }

                Axis previousXAxis = series.i0;
                // When the series has moved to another X axis, both the axis it left and the new
                // one are passed to notifyDataRangeChanged, and i0 is updated in between.
                if (xAxis != previousXAxis) {
                    chartContext.notifyDataRangeChanged(previousXAxis);
                    series.i0 = xAxis;
                    chartContext.notifyDataRangeChanged(xAxis);
                }

                Axis previousYAxis = series.j0;
                // Same handling for the Y axis, tracked in j0.
                if (yAxis != previousYAxis) {
                    chartContext.notifyDataRangeChanged(previousYAxis);
                    series.j0 = yAxis;
                    chartContext.notifyDataRangeChanged(yAxis);
                }

                // When l0 is set, both current axes are notified, and l0 is reset in finally even
                // if a notification throws.
                if (series.l0) {
                    try {
                        chartContext.notifyDataRangeChanged(series.i0);
                        chartContext.notifyDataRangeChanged(series.j0);
                    } finally {
                        series.l0 = false;
                    }
                }
            } else {
                // The series is skipped for this pass. If both ids fail to resolve, two separate
                // warnings are added, and a null id is shown as "null".
                if (xAxis == null) {
                    String typeName = series.getClass().getSimpleName();
                    String shownId = xAxisId == null ? "null" : xAxisId;
                    chartContext.addWarning(MessageFormatter.format("Could not draw a renderable series of type ", typeName, ". XAxis with Id == ", shownId, " doesn't exist. Please ensure that the XAxisId property is set to a valid value."));
                }

                if (yAxis == null) {
                    String typeName = series.getClass().getSimpleName();
                    String shownId = yAxisId == null ? "null" : yAxisId;
                    chartContext.addWarning(MessageFormatter.format("Could not draw a renderable series of type ", typeName, ". YAxis with Id == ", shownId, " doesn't exist. Please ensure that the YAxisId property is set to a valid value."));
                }
            }
        }

    }

    /**
     * Exposes the same instance that onDrawAxesGridlines fills and draws on every frame.
     */
    public final d_2 getAxesDrawingLayers() {
        return this.axesDrawingLayers;
    }

    /**
     * Exposes the same wrapper that onDrawRenderableSeriesArea begins and ends on every frame.
     */
    public final ForwardingRenderContext getRenderContextWrapper() {
        return this.renderContextWrapper;
    }

    /**
     * The surface's read lock is held for the whole frame and released in finally. Each frame gets
     * a new chartContext carrying the current transparency flag, which try-with-resources closes.
     * Exceptions are logged, not propagated to the render surface.
     */
    @Override
    public void onDraw(DrawingContext drawingContext, RenderContext renderContext) {
        Lock lock = ((ChartSurface2) this.ixveVioSurface).getLock().readLock();
        lock.lock();

        try (e_2 chartContext = new e_2(this.supportsTransparency)) {
            this.renderLoop(drawingContext, renderContext, chartContext);
        } catch (Exception e) {
            Log.e("Exception", null, e);
        } finally {
            lock.unlock();
        }

    }

    /**
     * A new background manager is created on each attach when the surface reports no transparency
     * support; with transparency support it is set to null.
     */
    @Override
    public void onSurfaceAttached(RenderSurface renderSurface) {
        this.supportsTransparency = renderSurface.supportsTransparency();
        this.backgroundManager = this.supportsTransparency ? null : new a_2(this.ixveVioSurface);
    }

    /**
     * Only the background manager is dropped; supportsTransparency keeps its value until the next
     * attach.
     */
    @Override
    public void onSurfaceDetached(RenderSurface renderSurface) {
        if (this.backgroundManager != null) {
            this.backgroundManager = null;
        }

    }

    /**
     * The chart is only invalidated here; the new size reaches the layout through the drawing
     * context's viewport width and height on the next onDraw.
     */
    @Override
    public void onSurfaceSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        ((ChartSurfaceBase) this.ixveVioSurface).invalidateElement();
    }

    /**
     * An invalid surface adds its error and draws nothing. Otherwise the update and the draw run
     * under a ScopedLock on the surface. When updateCoreData returns false, neither the item
     * update nor the draw runs, leaving only the errors and warnings in chartContext. Exceptions
     * are logged, not rethrown.
     */
    public void renderLoop(DrawingContext drawingContext, RenderContext renderContext, e_2 chartContext) {
        if (isSurfaceValid(this.ixveVioSurface, chartContext)) {
            try {
                ChartSurfaceBase chartSurface = (ChartSurfaceBase) this.ixveVioSurface;
                try (AutoCloseable scopedLock = new ScopedLock(chartSurface)) {
                    if (updateCoreData(this.ixveVioSurface, chartContext, drawingContext.getViewportWidth(), drawingContext.getViewportHeight())) {
                        update(renderContext, chartContext);
                        draw(drawingContext, renderContext);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", null, e);
            }
        }

    }

    /**
     * Calls onDraw on each axis in list order; each element must be an AxisBase.
     */
    private static void onDrawAxes(DrawingContext drawingContext, RenderContext renderContext, ObservableAxisList axes) {
        int size = axes.size();

        for (int i = 0; i < size; ++i) {
            ((AxisBase) ((Axis) axes.get(i))).onDraw(drawingContext, renderContext);
        }

    }
}
