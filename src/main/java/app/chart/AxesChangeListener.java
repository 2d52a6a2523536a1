/*
 * Receives X- and Y-axis collection changes, either itemized with their arguments or as drastic
 * wholesale changes.
 */
package app.chart;

import app.observable.CollectionChangedArgs;

public interface AxesChangeListener {
    void onXAxesCollectionChanged(CollectionChangedArgs eargs);

    void onXAxesDrasticallyChanged();

    void onYAxesCollectionChanged(CollectionChangedArgs eargs);

    void onYAxesDrasticallyChanged();
}
