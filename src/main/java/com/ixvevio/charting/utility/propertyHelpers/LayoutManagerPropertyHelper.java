/*
 * Keeps a chart surface's layout manager in step with an axis collection. Added axes are placed
 * through that manager, and removed ones are detached through it, instead of being attached to
 * services. The manager is fetched from the surface only for the length of each collection
 * callback and is cleared afterwards.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import app.chart.ChartSurface2;
import app.observable.CollectionChangedArgs;
import app.observable.ObservableArrayList;
import com.ixvevio.charting.layoutManagers.AttachableLayoutManager;
import com.ixvevio.charting.layoutManagers.ChartLayoutManager;
import axes.Axis;
import services.ServiceRegistry;
import core.Attachable;

public final class LayoutManagerPropertyHelper extends ElementPropertyHelper {
    public final boolean forceLayout;

    /**
     * Holds the surface's layout manager only while a change callback runs and is null otherwise,
     * so calling attachTo or detach outside a callback throws NullPointerException.
     */
    public AttachableLayoutManager layoutManager;

    public LayoutManagerPropertyHelper(final ChartSurface2 chartSurface, final int pId, final boolean forceLayout) {
        super(chartSurface, pId);
        this.forceLayout = forceLayout;
    }

    @Override
    public final void attachTo(final Attachable element, final ServiceRegistry services) {
        ((ChartLayoutManager)layoutManager).placeAxis((Axis)element, forceLayout);
    }

    @Override
    public final void detach(final Attachable element) {
        ((ChartLayoutManager)layoutManager).detachAxis((Axis)element);
    }

    @Override
    public final void onCollectionChanged(final ObservableArrayList collection, final CollectionChangedArgs args) {
        // Must be set before the superclass loops run, because they call attachTo and detach for
        // each axis.
        layoutManager = ((ChartSurface2)propertyHolder).getLayoutManager();
        super.onCollectionChanged(collection, args);
        layoutManager = null;
    }

    @Override
    public final void onCollectionDrasticallyChanged(final ObservableArrayList oldCollection, final ObservableArrayList newCollection) {
        layoutManager = ((ChartSurface2)propertyHolder).getLayoutManager();
        super.onCollectionDrasticallyChanged(oldCollection, newCollection);
        layoutManager = null;
    }

    @Override
    public final void attachTo(final Object element, final ServiceRegistry services) {
        ((ChartLayoutManager)layoutManager).placeAxis((Axis)element, forceLayout);
    }

    @Override
    public final void detach(final Object element) {
        ((ChartLayoutManager)layoutManager).detachAxis((Axis)element);
    }
}
