/*
 * Builds and runs an Android chart view. The constructor inflates the surface layout and looks up
 * its child surfaces. It then installs a viewport manager, a layout manager, the axis, annotation,
 * series and modifier collections and a render surface, and applies the default theme. Each setter
 * that swaps a component returns early when handed the same reference. Otherwise it detaches the
 * old component from the shared services container, attaches the new one and invalidates the
 * chart, several of them inside a ScopedLock so the redraw request is deferred. In the layout
 * editor, a generated line series and a text label are shown instead of the live render surface.
 */
package app.chart;

import app.accessors.XAccessor;
import app.accessors.YAccessor;

import app.annotations.AdornerLayer;
import app.annotations.AnnotationImpl;
import app.annotations.AnnotationSurface;

import app.axes.Axis;
import app.axes.AxisBase;

import app.canvas.EditorRenderSurface;

import app.collections.AnnotationCollection;
import app.collections.ChartModifierCollection;
import app.collections.ObservableAxisList;
import app.collections.RenderableSeriesCollection;

import app.defaults.ShapeDefaults;

import app.dispatch.AllLiveWithDataQuery;

import app.events.ChartEventHandler;
import app.events.LayoutEvent;
import app.events.ReadWriteLockWrapper;
import app.events.ThemeEvent;

import app.dispatch2.EventDispatcher;

import app.observable.ObservableArrayList;

import app.properties.ObservableDouble;
import app.properties.PropertyHost;
import app.properties.ScopedLock;
import app.properties.ThemedProperty;

import app.render.BorderStyle;
import app.render.Brush;
import app.render.RenderStyle;
import app.render.RenderSurface;
import app.render.StrokeStyle;

import app.series.SeriesRenderData;

import app.theme.ThemeManager;
import app.theme.ThemeProvider;
import app.theme.ThemeValues;

import app.drawable2.RangeUtil;

import app.validation.SortedDataTracker;

import app.viewport.ViewportManager;
import app.viewport.ViewportManagerImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvevio.charting.R_2;
import com.ixvevio.charting.visuals.RenderableSeriesArea;
import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ChartSurfaceBase casts itself to this class in its constructor and in invalidateElement, so this
 * is the concrete type the base relies on.
 */
public final class ChartSurface2 extends ChartSurfaceBase implements ChartSurface {
    public ObservableAxisList xAxes;
    public ObservableAxisList yAxes;
    public RenderableSeriesCollection renderableSeries;
    public RenderSurface renderSurface;
    public AnnotationCollection annotations;
    public ChartModifierCollection chartModifiers;
    public ViewportManager viewportManager;
    public com.ixvevio.charting.layoutManagers.e_2 layoutManager;
    /**
     * Holds the series-area fill and can be set from a theme through setThemeValue or directly
     * through setValue; getRenderableSeriesAreaFillStyle casts its value to Brush.
     */
    public final ThemedProperty renderableSeriesAreaFillStyleHolder;
    /**
     * Same arrangement as the fill holder, but its value is read back as a BorderStyle.
     */
    public final ThemedProperty renderableSeriesAreaBorderStyleHolder;
    /**
     * Passed into the series helper at construction, so the helper and getSelectedRenderableSeries
     * share this one collection.
     */
    public final RenderableSeriesCollection selectedRenderableSeries;
    public final ChartEventHandler chartEventHandler;
    public final com.ixvevio.charting.visuals.rendering.h renderingHelper;
    public final com.ixvevio.charting.utility.propertyHelpers.g_2 renderableSeriesHelper;
    public final com.ixvevio.charting.utility.propertyHelpers.b_2 xAxesHelper;
    public final com.ixvevio.charting.utility.propertyHelpers.b_2 yAxesHelper;
    public final com.ixvevio.charting.utility.propertyHelpers.a_2 annotationsHelper;
    /**
     * Exposed only through getLock; nothing in this class acquires it.
     */
    public final ReentrantReadWriteLock lock;
    public com.ixvevio.charting.modifiers.behaviors.f_2 gestureState;
    /**
     * Read on every onTouchEvent and forwarded to the parent's requestDisallowInterceptTouchEvent.
     */
    public boolean disallowInterceptTouchEvent;
    public final com.ixvevio.core.utility.messaging.b_2 messageBus;
    public final RenderableSeriesArea renderableSeriesArea;
    public final ModifierSurface modifierSurface;
    public final AnnotationSurface annotationUnderlaySurface;
    public final AnnotationSurface annotationOverlaySurface;
    public final AdornerLayer adornerLayer;
    public final LayoutableViewGroup axisModifierSurfaceArea;
    /**
     * Handed to each render surface that setRenderSurface installs, and cleared from the old
     * surface first.
     */
    public final com.ixvevio.charting.visuals.rendering.g_2 renderer;

    public ChartSurface2(final Context context) {
        super(context);

        // Both themed holders share this single PropertyHost bound to the surface.
        final PropertyHost propertyHost = new PropertyHost(this);
        this.renderableSeriesAreaFillStyleHolder = new ThemedProperty(propertyHost);
        this.renderableSeriesAreaBorderStyleHolder = new ThemedProperty(propertyHost);
        this.selectedRenderableSeries = new RenderableSeriesCollection();
        this.chartEventHandler = new ChartEventHandler(this);
        this.renderingHelper = new com.ixvevio.charting.visuals.rendering.h(this);
        // The helpers receive the surface plus fixed int arguments, and the axis helpers also
        // receive a flag (true for X, false for Y). They are notified whenever a whole collection
        // is replaced.
        this.renderableSeriesHelper = new com.ixvevio.charting.utility.propertyHelpers.g_2(this, 0, this.selectedRenderableSeries, 4);
        this.xAxesHelper = new com.ixvevio.charting.utility.propertyHelpers.b_2(this, 1, true);
        this.yAxesHelper = new com.ixvevio.charting.utility.propertyHelpers.b_2(this, 2, false);
        this.annotationsHelper = new com.ixvevio.charting.utility.propertyHelpers.a_2(this, 3);

        this.lock = new ReentrantReadWriteLock();
        // Gesture state starts as NOT_INTERACTED and changes only through setGestureState.
        this.gestureState = com.ixvevio.charting.modifiers.behaviors.f_2.NOT_INTERACTED;
        this.disallowInterceptTouchEvent = false;

        final AllLiveWithDataQuery sl = this.services;
        final AllLiveWithDataQuery eventHandler = new AllLiveWithDataQuery(this, 12);
        final EventDispatcher dispatcher = new EventDispatcher(4);
        final LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the child views to this group, which the
        // findViewById lookups below depend on.
        vi.inflate(R_2.layout.scihart_surface_layout, this, true);

        // The message bus was registered by the base constructor, so this lookup finds it. The two
        // calls then pass it handlers paired with LayoutEvent and ThemeEvent.
        this.messageBus = (com.ixvevio.core.utility.messaging.b_2) ((HashMap) sl.instances).get(com.ixvevio.core.utility.messaging.b_2.class);
        this.messageBus.a(eventHandler, LayoutEvent.class);
        this.messageBus.a(dispatcher, ThemeEvent.class);

        this.renderableSeriesArea = (RenderableSeriesArea) findViewById(R_2.id_2.renderableSeriesArea);
        this.modifierSurface = (ModifierSurface) findViewById(R_2.id_2.chartModifierSurface);
        this.annotationUnderlaySurface = (AnnotationSurface) findViewById(R_2.id_2.annotationUnderlaySurface);
        this.annotationOverlaySurface = (AnnotationSurface) findViewById(R_2.id_2.annotationOverlaySurface);
        this.adornerLayer = (AdornerLayer) findViewById(R_2.id_2.adornerLayer);
        this.axisModifierSurfaceArea = (LayoutableViewGroup) findViewById(R_2.id_2.axisModifierSurfaceArea);
        // Runs before setLayoutManager and before any collection is set. It needs only the
        // services container filled by the base constructor.
        this.setViewportManager(new ViewportManagerImpl());
        final com.ixvevio.charting.layoutManagers.g_2 topAxesLayoutStrategy = new com.ixvevio.charting.layoutManagers.g_2(1);
        final com.ixvevio.charting.layoutManagers.i_2 topLeftAxesLayoutStrategy = new com.ixvevio.charting.layoutManagers.i_2();
        final com.ixvevio.charting.layoutManagers.b_2 topRightLayoutStrategy = new com.ixvevio.charting.layoutManagers.b_2(3);
        final com.ixvevio.charting.layoutManagers.b_2 bottomLayoutStrategy = new com.ixvevio.charting.layoutManagers.b_2(1);
        final com.ixvevio.charting.layoutManagers.g_2 rightTopAxesLayoutStrategy = new com.ixvevio.charting.layoutManagers.g_2(0);
        final com.ixvevio.charting.layoutManagers.h rightBottomAxesLayoutStrategy = new com.ixvevio.charting.layoutManagers.h();
        final com.ixvevio.charting.layoutManagers.b_2 leftLayoutStrategy = new com.ixvevio.charting.layoutManagers.b_2(2);
        final com.ixvevio.charting.layoutManagers.b_2 rightLayoutStrategy = new com.ixvevio.charting.layoutManagers.b_2(0);
        // At this point xAxes and yAxes are still null, so setLayoutManager skips its axis loops
        // and only attaches the manager to the services.
        this.setLayoutManager(new com.ixvevio.charting.layoutManagers.d_2(topAxesLayoutStrategy, topLeftAxesLayoutStrategy, topRightLayoutStrategy, bottomLayoutStrategy, rightTopAxesLayoutStrategy, rightBottomAxesLayoutStrategy, leftLayoutStrategy, rightLayoutStrategy));
        // Created before setRenderSurface, which hands it to the surface as its renderer.
        this.renderer = new com.ixvevio.charting.visuals.rendering.g_2(this);
        // Collections are set one at a time so each helper sees an old value of null and the new
        // empty collection.
        this.setXAxes(new ObservableAxisList());
        this.setYAxes(new ObservableAxisList());
        this.setAnnotations(new AnnotationCollection());
        this.setRenderableSeries(new RenderableSeriesCollection());
        this.setChartModifiers(new ChartModifierCollection());
        // Runs after every collection exists, because applyThemeProvider iterates axes and series
        // without null checks.
        ThemeManager.applyTheme(this, ThemeManager.defaultTheme, context);
        // isInEditMode is true only inside the layout editor, so devices always get the
        // OpenGL-backed surface.
        if (!this.isInEditMode()) {
            this.setRenderSurface(new com.ixvevio.drawing.opengl.a_2(context));
        } else {
            // Sample content shown by the layout editor
            this.setRenderSurface(new EditorRenderSurface(context));
            final Double xRangeValue = Double.valueOf(0.05);
            // The editor preview gets one numeric X axis and one numeric Y axis built from fixed
            // Double values.
            this.getXAxes().add(new NumericAxis(context, new com.ixvevio.data.model.b_2(xRangeValue, xRangeValue)));
            this.getYAxes().add(new NumericAxis(context, new com.ixvevio.data.model.b_2(Double.valueOf(0.0), Double.valueOf(0.2))));
            final ObservableArrayList seriesCollection = this.getRenderableSeries();
            final LineSeries series = new LineSeries(new DataSeries(), new XAccessor(DataSeries.class, 0), new YAccessor(DataSeries.class, 0));
            final Random random = new Random();
            final SeriesRenderData data = new SeriesRenderData(Double.class);

            // Eleven points are generated, with x running from -5 to 5 and y = 15 + 100 *
            // nextDouble(), so y falls in [15, 115).
            for (int x = -5; x <= 5; ++x) {
                final Double xValue = (double) x;
                final Double yValue = 15.0 + 100.0 * random.nextDouble();
                // Each point is appended under the data's write lock, which the finally block
                // always releases, even when the sorted check throws.
                final ReadWriteLockWrapper dataLock = (ReadWriteLockWrapper) data.lock;
                dataLock.writeLock();
                final com.ixvevio.data.model.h xValues = (com.ixvevio.data.model.h) data.xValues;
                try {
                    xValues.add(xValue);
                    ((com.ixvevio.data.model.g_2) data.yValues).add(yValue);
                    data.onValuesAppended(1);
                    final SortedDataTracker sortedDataTracker = (SortedDataTracker) data.sortedDataTracker;
                    // Because x strictly increases here, the tracker stays sorted and the
                    // exception is never reached for this generated data.
                    sortedDataTracker.track(xValues, 1);
                    if (!sortedDataTracker.sorted) {
                        throw new UnsupportedOperationException("Data has been changed to a DataSeries which is unsorted in the X-Direction. Unsorted data can have severe performance implications in IxveVio.\r\nFor maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).");
                    }
                } finally {
                    dataLock.writeUnlock();
                }
            }

            series.setData(data);
            final ObservableDouble opacity = series.opacity;
            // The listener is notified only when the stored value actually differs, so repeated
            // construction does not fire redundant change events.
            if (opacity.value != 0.800000011920929) {
                opacity.value = 0.800000011920929;
                opacity.listener.onValueChanged();
            }
            // Stroke colour is given as a packed int, with a thickness of 1.0f and no extra
            // pattern argument.
            final StrokeStyle strokeStyle = new StrokeStyle(-26066, true, 1.0f, null);
            series.strokeStyleProperty.setValue(strokeStyle);
            final RenderStyle renderStyle = new RenderStyle();
            series.renderStyleProperty.setValue(renderStyle);
            seriesCollection.add(series);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 8 density-independent pixels
            // into pixels for the current display.
            final float fontSize = TypedValue.applyDimension(1, 8.0f, context.getResources().getDisplayMetrics());
            final TextView warningTv = new TextView(context);
            // MATCH_PARENT width and WRAP_CONTENT height, so the label spans the surface and is as
            // tall as its text.
            warningTv.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            warningTv.setText("This is IxveVioSurface");
            warningTv.setTypeface(Typeface.DEFAULT_BOLD);
            warningTv.setTextSize(fontSize);
            warningTv.setPadding(0, 10, 0, 10);
            warningTv.setGravity(Gravity.CENTER);
            this.addView(warningTv);
        }

        // The same post is made at the end of applyThemeProvider.
        new ChangeNameAlertChanged().post(this);
    }

    /**
     * Calls p on every element of the list. The size is read once, so the list must not change
     * during the loop, and a null list throws.
     */
    public static void renderAll(final List renderables) {
        for (int size = renderables.size(), i = 0; i < size; ++i) {
            ((com.ixvevio.charting.visuals.rendering.b_2) renderables.get(i)).p();
        }
    }

    /**
     * A key that isNullOrEmpty rejects is ignored. Otherwise the key is passed to the native
     * credentials call.
     */
    public static void setRuntimeLicenseKey(final String licenseKey) {
        try {
            final String defaultKey = ShapeDefaults.defaultKey;

            if (!RangeUtil.isNullOrEmpty(licenseKey)) {
                try {
                    IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(licenseKey);
                } catch (Exception e9) {
                    // Native failures are wrapped with a message and the original cause. They then
                    // reach the outer catch and are rethrown unchanged by sneakyThrow, so callers
                    // can receive a checked Exception this method does not declare.
                    throw new Exception("Error occurred deserializing a license", e9);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void applyThemeProvider(final ThemeProvider themeProvider) {
        // The provider must be a ThemeValues instance, otherwise the cast throws before any state
        // changes.
        final ThemeValues themeValues = (ThemeValues) themeProvider;
        // Stores the theme id that setTheme later compares against to skip re-applying the same
        // theme.
        this.theme = themeValues.theme;
        this.setBackgroundResource(themeValues.backgroundResource);
        this.renderableSeriesAreaFillStyleHolder.setThemeValue(themeValues.fillBrush);
        this.renderableSeriesAreaBorderStyleHolder.setThemeValue(themeValues.borderStyle);
        final Iterator<Axis> iterator = this.xAxes.iterator();

        while (iterator.hasNext()) {
            final AxisBase axis = (AxisBase) iterator.next();
            axis.applyThemeProvider(themeProvider);
            // Marking each axis for layout makes theme-driven changes, such as fonts, take effect
            // on the next layout pass.
            axis.setNeedsLayout(true);
        }

        for (final Axis axis2 : this.yAxes) {
            final AxisBase axis = (AxisBase) axis2;
            axis.applyThemeProvider(themeProvider);
            axis.setNeedsLayout(true);
        }

        for (final com.ixvevio.charting.visuals.renderableSeries.d_2 renderableSeries : this.renderableSeries) {
            renderableSeries.applyThemeProvider(themeProvider);
        }

        // Only the modifier collection is null-checked, because replaceChartModifiers accepts
        // null; axes and series are assumed non-null here.
        if (this.chartModifiers != null && !this.chartModifiers.isEmpty()) {
            for (final com.ixvevio.charting.modifiers.f_2 chartModifier : this.chartModifiers) {
                chartModifier.applyThemeProvider(themeProvider);
            }
        }

        new ChangeNameAlertChanged().post(this);
    }

    public final void replaceChartModifiers(final ChartModifierCollection newModifiers) {
        // Skips work only when the same non-null collection is already bound. onAttachedToWindow
        // relies on this to reattach an existing collection that is no longer bound.
        if (this.chartModifiers == newModifiers && this.chartModifiers != null && this.chartModifiers.bound) {
            return;
        }

        // The outgoing collection is detached first so it stops reacting to this surface.
        if (this.chartModifiers != null && this.chartModifiers.isAttached()) {
            this.chartModifiers.detach();
        }

        // A collection still attached elsewhere is detached before it is bound here.
        if (newModifiers != null && newModifiers.isAttached()) {
            newModifiers.detach();
        }

        this.chartModifiers = newModifiers;
        final AllLiveWithDataQuery sl = this.services;

        // Binds the new collection to this surface's services container, unless it is already
        // bound.
        if (newModifiers != null && !newModifiers.bound) {
            newModifiers.attachTo(sl);
        }

        this.invalidateElement();
    }

    @Override
    public final ModifierSurface getModifierSurface() {
        return this.modifierSurface;
    }

    public final AdornerLayer getAdornerLayer() {
        return this.adornerLayer;
    }

    public final AnnotationSurface getAnnotationOverlaySurface() {
        return this.annotationOverlaySurface;
    }

    public final AnnotationSurface getAnnotationUnderlaySurface() {
        return this.annotationUnderlaySurface;
    }

    public final AnnotationCollection getAnnotations() {
        return this.annotations;
    }

    public final ChartModifierCollection getChartModifiers() {
        return this.chartModifiers;
    }

    public com.ixvevio.charting.modifiers.behaviors.f_2 getGestureState() {
        return this.gestureState;
    }

    public final com.ixvevio.charting.layoutManagers.e_2 getLayoutManager() {
        return this.layoutManager;
    }

    public final ReadWriteLock getLock() {
        return this.lock;
    }

    public final RenderSurface getRenderSurface() {
        return this.renderSurface;
    }

    public final RenderableSeriesCollection getRenderableSeries() {
        return this.renderableSeries;
    }

    public final SeriesArea getRenderableSeriesArea() {
        return this.renderableSeriesArea;
    }

    public final BorderStyle getRenderableSeriesAreaBorderStyle() {
        // The cast assumes the holder only ever receives BorderStyle values, from
        // setRenderableSeriesAreaBorderStyle or from the theme.
        return (BorderStyle) this.renderableSeriesAreaBorderStyleHolder.value;
    }

    public final Brush getRenderableSeriesAreaFillStyle() {
        return (Brush) this.renderableSeriesAreaFillStyleHolder.value;
    }

    public final RenderableSeriesCollection getSelectedRenderableSeries() {
        return this.selectedRenderableSeries;
    }

    public final ViewportManager getViewportManager() {
        return this.viewportManager;
    }

    public final ObservableAxisList getXAxes() {
        return this.xAxes;
    }

    public final ObservableAxisList getYAxes() {
        return this.yAxes;
    }

    public final void setAnnotations(final AnnotationCollection value) {
        if (this.annotations == value) {
            return;
        }

        // The helper is called in a finally block with both the replaced and the new collection,
        // either of which may be null.
        final AnnotationCollection oldValue = this.annotations;

        try {
            this.annotations = value;
        } finally {
            this.annotationsHelper.onCollectionDrasticallyChanged(oldValue, value);
        }
    }

    public final void setChartModifiers(final ChartModifierCollection value) {
        this.replaceChartModifiers(value);
    }

    public void setDisallowInterceptTouchEvent(final boolean value) {
        this.disallowInterceptTouchEvent = value;
    }

    public void setGestureState(final com.ixvevio.charting.modifiers.behaviors.f_2 gestureState) {
        this.gestureState = gestureState;
    }

    public final void setLayoutManager(final com.ixvevio.charting.layoutManagers.e_2 layoutManager) {
        if (this.layoutManager == layoutManager) {
            return;
        }
        // ScopedLock is AutoCloseable, so the suspension ends however the block exits. Any
        // exception inside is logged, not rethrown.
        try (AutoCloseable sl = new ScopedLock(this)) {
            // Every axis is first passed to b of the old manager before that manager is detached,
            // so no axis stays registered with a detached manager.
            if (this.layoutManager != null) {
                if (this.xAxes != null) {
                    for (final Axis xAxis : this.xAxes) {
                        ((com.ixvevio.charting.layoutManagers.d_2) this.layoutManager).b(xAxis);
                    }
                }

                if (this.yAxes != null) {
                    for (final Axis yAxis : this.yAxes) {
                        ((com.ixvevio.charting.layoutManagers.d_2) this.layoutManager).b(yAxis);
                    }
                }

                ((com.ixvevio.charting.layoutManagers.d_2) this.layoutManager).detach();
            }

            this.layoutManager = layoutManager;
            if (layoutManager != null) {
                final AllLiveWithDataQuery sl2 = this.services;
                ((com.ixvevio.charting.layoutManagers.d_2) layoutManager).attachTo(sl2);
                final List<Axis> xAxes = this.xAxes;

                if (xAxes != null) {
                    for (final Axis xAxis2 : xAxes) {
                        ((com.ixvevio.charting.layoutManagers.d_2) this.layoutManager).a(xAxis2, true);
                    }
                }

                if (this.yAxes != null) {
                    for (final Axis yAxis2 : this.yAxes) {
                        ((com.ixvevio.charting.layoutManagers.d_2) this.layoutManager).a(yAxis2, false);
                    }
                }
            }

            this.invalidateElement();
        } catch (Exception e) {
            Log.e("Exception", null, e);
        }
    }

    public final void setRenderSurface(final RenderSurface renderSurface) {
        if (this.renderSurface == renderSurface) {
            return;
        }
        // Disposed in the finally block, so the suspension ends even if detaching or adding views
        // throws.
        final ScopedLock updateSuspender = new ScopedLock(this);

        try {
            if (this.renderSurface != null) {
                // The old surface loses the renderer before it is removed, so it no longer holds
                // on to this chart.
                this.renderSurface.setRenderer(null);
            }

            // The old surface is removed only when it is a View whose parent is this group,
            // because a different parent may own it.
            if (this.renderSurface instanceof View && this == ((View) this.renderSurface).getParent()) {
                this.removeView((View) this.renderSurface);
            }

            this.renderSurface = renderSurface;

            if (renderSurface instanceof View) {
                final View view = (View) renderSurface;
                final ViewGroup viewParent = (ViewGroup) view.getParent();

                if (viewParent != null) {
                    // A View can have only one parent, and addView throws if the child still has
                    // one, so the new surface is first taken off any previous parent.
                    viewParent.removeView(view);
                }

                // Index 1 places the surface second among this group's children, above whatever
                // the inflated layout put at index 0.
                this.addView(view, 1);
            }

            if (this.renderSurface != null) {
                this.renderSurface.setRenderer(this.renderer);
            }

            this.invalidateElement();
        } finally {
            updateSuspender.dispose();
        }

        // Runs after the suspension is disposed. In the constructor the axis and series
        // collections are set before this method, so these lists are non-null there.
        renderAll(this.xAxes);
        renderAll(this.yAxes);
        renderAll(this.renderableSeries);
    }

    public final void setRenderableSeries(final RenderableSeriesCollection value) {
        if (this.renderableSeries == value) {
            return;
        }

        final RenderableSeriesCollection oldValue = this.renderableSeries;

        try {
            this.renderableSeries = value;
        } finally {
            // The helper always sees the previous collection and the new one, even though the
            // assignment itself cannot throw.
            this.renderableSeriesHelper.onCollectionDrasticallyChanged(oldValue, value);
        }
    }

    public final void setRenderableSeriesAreaBorderStyle(final BorderStyle value) {
        this.renderableSeriesAreaBorderStyleHolder.setValue(value);
    }

    public final void setRenderableSeriesAreaFillStyle(final Brush value) {
        this.renderableSeriesAreaFillStyleHolder.setValue(value);
    }

    public void setRenderedListener(final RenderedListener renderedListener) {

    }

    public final void setViewportManager(final ViewportManager viewportManager) {
        if (this.viewportManager == viewportManager) {
            return;
        }
        // The suspension is disposed in finally, after the swap and the invalidation request.
        final ScopedLock updateSuspender = new ScopedLock(this);

        try {
            if (this.viewportManager != null) {
                ((ViewportManagerImpl) this.viewportManager).detach();
            }

            this.viewportManager = viewportManager;
            if (viewportManager != null) {
                final AllLiveWithDataQuery sl = this.services;
                ((ViewportManagerImpl) viewportManager).attachTo(sl);
            }

            this.invalidateElement();
        } finally {
            updateSuspender.dispose();
        }

    }

    public final void setXAxes(final ObservableAxisList value) {
        if (this.xAxes == value) {
            return;
        }

        final ObservableAxisList oldValue = this.xAxes;

        try {
            this.xAxes = value;
        } finally {
            // The X-axis helper gets both lists, so it can react to the old axes and the new ones.
            this.xAxesHelper.onCollectionDrasticallyChanged(oldValue, value);
        }
    }

    public final void setYAxes(final ObservableAxisList value) {
        if (this.yAxes == value) {
            return;
        }

        final ObservableAxisList oldValue = this.yAxes;

        try {
            this.yAxes = value;
        } finally {
            // Mirrors setXAxes with the Y-axis helper, which was created with false instead of
            // true.
            this.yAxesHelper.onCollectionDrasticallyChanged(oldValue, value);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passing the current collection back in rebinds it if it is no longer bound. A
        // still-bound collection hits the early return.
        this.replaceChartModifiers(this.chartModifiers);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only detaches. The collection stays assigned so the next attach can rebind it.
        if (this.chartModifiers != null && this.chartModifiers.isAttached()) {
            this.chartModifiers.detach();
        }
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        final ChartEventHandler chartEventHandler = this.chartEventHandler;

        // The superclass runs first so the view's new size is in place before the axes and message
        // bus are notified.
        super.onSizeChanged(w, h, oldw, oldh);

        // Both notifications happen inside one suspension, which is disposed in finally.
        final ScopedLock updateSuspender = new ScopedLock(this);

        try {
            org.slf4j.helpers.j_2.r(this.xAxes, chartEventHandler);
            org.slf4j.helpers.j_2.r(this.yAxes, chartEventHandler);
            this.messageBus.b(chartEventHandler);
        } finally {
            updateSuspender.dispose();
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        final AnnotationCollection annotationCollection = this.getAnnotations();

        if (annotationCollection != null) {
            // Any touch on the surface clears the selection of every annotation before the event
            // is handled further.
            for (int i = 0; i < annotationCollection.size(); ++i) {
                final AnnotationImpl item = (AnnotationImpl) annotationCollection.get(i);
                item.setSelected(false);
            }
        }

        // The parent is told on every event whether it may intercept; this assumes the view has a
        // parent.
        this.getParent().requestDisallowInterceptTouchEvent(this.disallowInterceptTouchEvent);
        return super.onTouchEvent(event);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so T is inferred as RuntimeException at the call
        // site and the original Throwable, checked or not, propagates as is. The return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
