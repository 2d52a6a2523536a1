/*
 * Observes an observable list held as a property of an element and keeps its items attached to
 * that element's services. An incremental change detaches the removed items and attaches the added
 * ones. Replacing the whole list moves this observer from the old list to the new one and
 * re-attaches every item. Both paths run under an update suspension and invalidate the holder.
 * They then report the change to the chart event notifier, if one is registered, even when
 * attaching throws. Subclasses decide what attach and detach mean.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import chart.ChartEventNotifier;
import app.observable.CollectionChangedArgs;
import app.observable.CollectionChangedObserver;
import app.observable.ObservableArrayList;
import java.util.ArrayList;
import services.ServiceRegistry;
import core.Disposable;
import core.Suspension;

public abstract class ObservableCollectionPropertyHelper implements CollectionChangedObserver {
    /**
     * Identifier passed to the event notifier so listeners can tell which property's collection
     * changed.
     */
    private final int propertyId;

    protected final PropertyHolder propertyHolder;

    public ObservableCollectionPropertyHelper(final PropertyHolder propertyHolder, final int pId) {
        this.propertyHolder = propertyHolder;
        this.propertyId = pId;
    }

    public void invalidatePropertyHolder() {
        this.propertyHolder.invalidateElement();
    }

    @Override
    public void onCollectionChanged(final ObservableArrayList collection, final CollectionChangedArgs args) {
        final ArrayList oldItems = args.oldItems;
        final ArrayList newItems = args.newItems;
        final ServiceRegistry services = propertyHolder.getServices();
        final ChartEventNotifier notifier = services.getService(ChartEventNotifier.class);
        try {
            try(final Suspension suspension = this.propertyHolder.suspendUpdates()) {
                // Removed items are detached before added ones are attached, so an item that is
                // both removed and re-added ends up attached.
                for (int i = 0; i < oldItems.size(); i++) {
                    final Object oldItem = oldItems.get(i);
                    detach(oldItem);
                }

                for (int i = 0; i < newItems.size(); i++) {
                    final Object newItem = newItems.get(i);
                    attachTo(newItem, services);
                }

                this.propertyHolder.invalidateElement();
            }
        } finally {
            if (notifier != null) {
                notifier.notifyCollectionChanged(propertyId, args);
            }
        }
    }

    public void onCollectionDrasticallyChanged(final ObservableArrayList oldCollection, final ObservableArrayList newCollection) {
        final ServiceRegistry services = propertyHolder.getServices();
        final ChartEventNotifier notifier = services.getService(ChartEventNotifier.class);
        // Unlike the incremental path, this suspension is disposed explicitly in the finally
        // block, before the notifier is called.
        final Suspension suspension = this.propertyHolder.suspendUpdates();
        try {
            if (oldCollection != null) {
                for (int i = 0; i < oldCollection.size(); i++) {
                    final Object oldItem = oldCollection.get(i);
                    detach(oldItem);
                }
                oldCollection.removeObserver(this);
            }

            // A null collection on either side is skipped, so this also covers first assignment
            // and clearing of the property.
            if (newCollection != null) {
                newCollection.addObserver(this);
                for (int i = 0; i < newCollection.size(); i++) {
                    final Object newItem = newCollection.get(i);
                    attachTo(newItem, services);
                }
            }

            invalidatePropertyHolder();
        } finally {
            ((Disposable)suspension).dispose();
            if (notifier != null) {
                notifier.notifyDrasticallyChanged(propertyId);
            }
        }
    }

    public abstract void attachTo(final Object element, final ServiceRegistry services);

    public abstract void detach(final Object element);
}
