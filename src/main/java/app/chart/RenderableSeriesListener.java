/*
 * Receives itemized or drastic changes to the renderable series collection, and itemized changes
 * to the selected series.
 */
package app.chart;

import app.observable.CollectionChangedArgs;

public interface RenderableSeriesListener {
    void onRenderableSeriesCollectionChanged(CollectionChangedArgs eargs);
    void onRenderableSeriesDrasticallyChanged();

    void onSelectedSeriesCollectionChanged(CollectionChangedArgs eargs);

}
