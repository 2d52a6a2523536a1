/*
 * Fans collection change events out to a list of distinct listeners, called in registration order.
 * Every method synchronizes on the instance, so registration and dispatch from different threads
 * never interleave.
 */
package app.chart;

import app.events.CollectionChangeListener;
import app.observable.CollectionChangedArgs;

import java.util.ArrayList;

public final class CompositeChangeListener implements CollectionChangeListener {
    public final ArrayList listeners = new ArrayList();

    public final synchronized void addListener(CollectionChangeListener listener) {
        // Duplicates are detected through equals, so a listener registered twice is still notified
        // only once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final synchronized void onDrasticallyChanged(int action) {
        // The size is re-read on each iteration, so a listener added from the same thread during
        // dispatch is also called in this pass.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((CollectionChangeListener) this.listeners.get(i)).onDrasticallyChanged(action);
        }
    }

    @Override
    public final synchronized void onCollectionChanged(int action, CollectionChangedArgs listChangedEventArgs) {
        for (int i = 0; i < this.listeners.size(); ++i) {
            ((CollectionChangeListener) this.listeners.get(i)).onCollectionChanged(action, listChangedEventArgs);
        }
    }
}
