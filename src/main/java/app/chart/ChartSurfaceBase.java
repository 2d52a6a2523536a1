/*
 * Holds the state that every chart surface shares: a services container filled in the constructor
 * with the surface itself, a message bus, a touch service, a predicate, a series drawing manager,
 * a chart data manager and a service registry. Redraws go through invalidateElement. When the
 * surface is suspended through ScopedLock, only a flag is set, and resumeUpdates later forwards
 * that pending request to the render surface once. Touch and generic motion events are offered to
 * every registered handler after the view's own handling.
 */
package app.chart;

import app.data.ChartDataEvent;
import app.data.ChartDataManager;

import app.dispatch.AllLiveWithDataQuery;

import app.events.Predicate;

import app.dispatch2.EventDispatcher;

import app.properties.Invalidatable;
import app.properties.ScopedLock;
import app.properties.UpdateSuspension;

import app.services.ServiceContainer;

import app.theme.ThemeManager;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;
import com.ixvevio.charting.visuals.renderableSeries.SeriesDrawingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ChartSurfaceBase extends LayoutableViewGroup implements UpdatableSurface {
    public final AllLiveWithDataQuery services;
    /**
     * Returned through getUpdateSuspenderCount to whatever code tracks open suspensions.
     */
    public final AtomicInteger updateSuspenderCount;
    /**
     * Guarded by synchronizing on the list itself while events are dispatched.
     */
    public final ArrayList touchHandlers;
    public int theme;
    /**
     * Volatile, so a request set on one thread is seen when resumeUpdates runs on another.
     */
    public volatile boolean invalidated;
    /**
     * Opened at construction and disposed once on the first attach to a window.
     */
    public ScopedLock updateSuspender;

    public ChartSurfaceBase(final Context context) {
        super(context);
        this.services = new AllLiveWithDataQuery(23);
        this.updateSuspenderCount = new AtomicInteger();
        this.touchHandlers = new ArrayList<>();
        this.theme = ThemeManager.defaultTheme;
        this.invalidated = false;
        this.updateSuspender = new ScopedLock(this);
        // The base casts itself to ChartSurface2 here and in invalidateElement, so any subclass
        // must be that class.
        final ChartSurface2 surface = (ChartSurface2) this;
        this.services.register(UpdatableSurface.class, surface);
        this.services.register(com.ixvevio.core.utility.touch.b_2.class, surface);
        this.services.register(com.ixvevio.core.utility.messaging.b_2.class, new com.ixvevio.core.utility.messaging.b_2());
        this.services.register(com.ixvevio.core.utility.touch.a_2.class, new com.ixvevio.core.utility.touch.h());
        final Predicate predicate = new Predicate(0);
        context.getResources().getDisplayMetrics();
        this.services.register(Predicate.class, predicate);
        this.services.register(ChartSurface.class, surface);
        this.services.register(com.ixvevio.charting.visuals.renderableSeries.f_2.class, new SeriesDrawingManager());
        final ChartDataManager chartDataManager = new ChartDataManager();
        ((com.ixvevio.core.utility.messaging.b_2) surface.getServices().get(com.ixvevio.core.utility.messaging.b_2.class)).a(new EventDispatcher(3), ChartDataEvent.class);
        this.services.register(ChartDataManager.class, chartDataManager);
        this.services.register(ChartServiceRegistry.class, new ChartServiceRegistry());
        // The registry is read back from the map just after being registered, and a
        // SurfaceObserver for this surface is added to it.
        final ChartServiceRegistry serviceRegistry = (ChartServiceRegistry) ((HashMap) this.services.instances).get(ChartServiceRegistry.class);
        serviceRegistry.add(new SurfaceObserver(surface));
    }

    public final boolean getIsSuspended() {
        return ScopedLock.isSuspended(this);
    }

    @Override
    public final ServiceContainer getServices() {
        return this.services;
    }

    public final int getTheme() {
        return this.theme;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return this.updateSuspenderCount;
    }

    @Override
    public final View getView() {
        return this;
    }

    public abstract ModifierSurface getModifierSurface();

    @Override
    public final void invalidateElement() {
        this.invalidated = true;
        // While suspended, the flag stays true, so resumeUpdates can forward the request later.
        // Otherwise it is forwarded now and cleared in finally, even if the render surface throws.
        if (!this.getIsSuspended()) {
            try {
                final Invalidatable renderSurface = ((ChartSurface2) this).renderSurface;
                if (renderSurface != null) {
                    renderSurface.invalidateElement();
                }
            } finally {
                this.invalidated = false;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.updateSuspender != null) {
            // Nulling the field makes later attaches skip this block, so the construction-time
            // suspension is disposed only once.
            this.updateSuspender.dispose();
            this.updateSuspender = null;
        }
    }

    @Override
    public final boolean onGenericMotionEvent(final MotionEvent event) {
        boolean handled = super.onGenericMotionEvent(event);
        synchronized (touchHandlers) {
            for (int size = touchHandlers.size(), i = 0; i < size; ++i) {
                final com.ixvevio.core.utility.touch.g_2 item = (com.ixvevio.core.utility.touch.g_2) touchHandlers.get(i);
                // The OR is applied without short-circuiting, so every handler sees the event even
                // after an earlier one has handled it.
                handled |= item.a(event, item.c);
            }
        }

        return handled;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        synchronized (touchHandlers) {
            for (int size = touchHandlers.size(), i = 0; i < size; ++i) {
                final com.ixvevio.core.utility.touch.g_2 item = (com.ixvevio.core.utility.touch.g_2) touchHandlers.get(i);
                // Same pattern as onGenericMotionEvent, but each handler is called with its b
                // field instead of c.
                handled |= item.a(event, item.b);
            }
        }

        return handled;
    }

    @Override
    public final void resumeUpdates(final UpdateSuspension updateSuspension) {
        // Forwards at most one pending request and clears the flag in finally, however many
        // invalidations arrived while suspended.
        if (this.invalidated) {
            try {
                final Invalidatable renderSurface = ((ChartSurface2) this).renderSurface;
                if (renderSurface != null) {
                    renderSurface.invalidateElement();
                }
            } finally {
                this.invalidated = false;
            }
        }
    }

    public final void setTheme(final int theme) {
        // An equal theme id returns early. Otherwise the theme is applied inside a suspension, and
        // any exception is logged, not rethrown.
        if (this.theme == theme) {
            return;
        }
        try (AutoCloseable sl = new ScopedLock(this)) {
            ThemeManager.applyTheme(this, theme, this.getContext());
        } catch (Exception e) {
            Log.e("Exception", null, e);
        }
    }

    @Override
    public final UpdateSuspension suspendUpdates() {
        return new ScopedLock(this);
    }
}
