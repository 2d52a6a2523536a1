/*
 * Forwards every change to the selected-series list to the chart event notifier, tagged with the
 * owning helper's selected-series event id.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import chart.ChartEventNotifier;
import app.observable.CollectionChangedArgs;
import app.observable.CollectionChangedObserver;
import app.observable.ObservableArrayList;
import services.ServiceRegistry;

public final class SelectedSeriesObserver implements CollectionChangedObserver {

    public final SelectedSeriesPropertyHelper owner;

    public SelectedSeriesObserver(SelectedSeriesPropertyHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onCollectionChanged(ObservableArrayList collection, CollectionChangedArgs args) {
        ServiceRegistry services = owner.propertyHolder.getServices();
        // There is no null check here, unlike the base helper, so a registry without a
        // ChartEventNotifier makes the next line throw NullPointerException.
        ChartEventNotifier notifier = services.getService(ChartEventNotifier.class);

        notifier.notifyCollectionChanged(owner.selectedRenderableSeriesEventId, args);
    }
}
