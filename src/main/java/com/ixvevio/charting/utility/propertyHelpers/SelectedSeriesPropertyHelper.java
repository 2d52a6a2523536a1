/*
 * Manages a renderable-series collection and also maintains a separate list of the series that are
 * selected. Attaching a series hooks a selection listener on it and adds it to the selected list
 * if it is already selected. Detaching unhooks the listener and removes the series from that list.
 * The selected list is observed from construction, so its own changes are reported as events under
 * a separate id.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import app.observable.CollectionChangedObserver;
import app.observable.ObservableArrayList;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;
import services.ServiceRegistry;
import core.Attachable;

public class SelectedSeriesPropertyHelper extends ElementPropertyHelper {

    final ObservableArrayList selectedRenderableSeriesCollection;

    private final RenderableSeriesChangeListener onSeriesSelectionChanged;

    private final CollectionChangedObserver selectedSeriesObserver;

    final int selectedRenderableSeriesEventId;

    public SelectedSeriesPropertyHelper(
            final PropertyHolder propertyHolder,
            final int pId,
            final ObservableArrayList selectedRenderableSeriesCollection,
            final int selectedRenderableSeriesEventId) {
        super(propertyHolder, pId);
        this.onSeriesSelectionChanged = new SelectionChangeListener(this);
        this.selectedSeriesObserver = new SelectedSeriesObserver(this);

        this.selectedRenderableSeriesCollection = selectedRenderableSeriesCollection;
        this.selectedRenderableSeriesEventId = selectedRenderableSeriesEventId;

        // Observed from construction, so selection changes are reported even before any series
        // passes through attachTo.
        selectedRenderableSeriesCollection.addObserver(this.selectedSeriesObserver);
    }

    @Override
    public void attachTo(final Attachable element, final ServiceRegistry services) {
        attachTo((RenderableSeries)element, services);
    }

    @Override
    public void detach(final Attachable element) {
        detach((RenderableSeries)element);
    }

    @Override
    public void attachTo(final Object element, final ServiceRegistry services) {
        attachTo((RenderableSeries)element, services);
    }

    @Override
    public void detach(final Object element) {
        detach((RenderableSeries)element);
    }

    public void attachTo(final RenderableSeries element, final ServiceRegistry services) {
        element.attachTo(services);

        // Removing before adding keeps a single listener on a series that is attached twice.
        element.removeIsSelectedChangeListener(onSeriesSelectionChanged);
        element.addIsSelectedChangeListener(onSeriesSelectionChanged);

        if (element.getIsSelected()) {
            // The contains check avoids a duplicate entry when the series is already in the
            // selected list.
            if (!selectedRenderableSeriesCollection.contains(element)) {
                selectedRenderableSeriesCollection.add(element);
            }
        }
    }

    public void detach(final RenderableSeries element) {
        element.removeIsSelectedChangeListener(onSeriesSelectionChanged);

        // The series leaves the selected list on detach even if its selection flag is still set.
        selectedRenderableSeriesCollection.remove(element);
        element.detach();
    }
}
