/*
 * Mirrors a series' selection flag into the owning helper's selected list: a series that becomes
 * selected is added, and one that is deselected is removed.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;

public final class SelectionChangeListener implements RenderableSeriesChangeListener {

    public final SelectedSeriesPropertyHelper owner;

    public SelectionChangeListener(SelectedSeriesPropertyHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onRenderableSeriesChanged(RenderableSeries instance) {
        // The current flag, not the kind of change, decides whether the series is added or
        // removed.
        if (instance.getIsSelected()) {
            owner.selectedRenderableSeriesCollection.add(instance);
        } else {
            owner.selectedRenderableSeriesCollection.remove(instance);
        }
    }
}
