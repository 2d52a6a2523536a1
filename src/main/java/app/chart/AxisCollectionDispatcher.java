/*
 * Forwards axis collection events to the annotations list of its ChartSurface2 owner, turning each
 * generic collection event into the matching X- or Y-axis callback. Action codes other than 1 and
 * 2 are ignored. The owner's list is read afresh on every event, so listeners added or removed
 * between events take effect at once, and a null list means nobody is notified. Every element of
 * that list must implement AxesChangeListener, or the cast throws ClassCastException.
 */
package app.chart;

import app.events.CollectionChangeListener;
import app.observable.CollectionChangedArgs;

import java.util.ArrayList;

public final class AxisCollectionDispatcher implements CollectionChangeListener {
    /**
     * Chart whose annotations list is looked up on every event rather than cached here.
     */
    public final ChartSurface2 owner;

    public AxisCollectionDispatcher(ChartSurface2 owner) {
        this.owner = owner;
    }

    // action 1 addresses the X axes, action 2 the Y axes
    @Override
    public final void onDrasticallyChanged(int action) {

        switch (action) {
            case 1 -> {
                ArrayList listeners = this.owner.annotations;
                if (listeners != null) {
                    // The size is captured once before looping, so the list must not shrink while
                    // listeners run; entries appended during this pass are first notified on the
                    // next event.
                    for (int i = 0, size = listeners.size(); i < size; i++) {
                        AxesChangeListener listener = (AxesChangeListener) listeners.get(i);
                        listener.onXAxesDrasticallyChanged();
                    }
                }
            }

            case 2 -> {
                ArrayList listeners = this.owner.annotations;
                if (listeners != null) {
                    for (int i = 0, size = listeners.size(); i < size; i++) {
                        AxesChangeListener listener = (AxesChangeListener) listeners.get(i);
                        listener.onYAxesDrasticallyChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void onCollectionChanged(int action, CollectionChangedArgs eargs) {

        // Same routing as the drastic case, but the change arguments are passed unchanged to every
        // listener.
        switch (action) {
            case 1 -> {
                ArrayList listeners = this.owner.annotations;
                if (listeners != null) {
                    for (int i = 0, size = listeners.size(); i < size; i++) {
                        AxesChangeListener listener = (AxesChangeListener) listeners.get(i);
                        listener.onXAxesCollectionChanged(eargs);
                    }
                }
            }

            case 2 -> {
                ArrayList listeners = this.owner.annotations;
                if (listeners != null) {
                    for (int i = 0, size = listeners.size(); i < size; i++) {
                        AxesChangeListener listener = (AxesChangeListener) listeners.get(i);
                        listener.onYAxesCollectionChanged(eargs);
                    }
                }
            }
        }
    }
}
