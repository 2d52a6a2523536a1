/*
 * Lets layout listeners be registered and unregistered on an implementing object.
 */
package app.chart;

import app.surface.LayoutListener;

public interface ListenerRegistry {
    void addLayoutListener(LayoutListener listener);

    void removeLayoutListener(LayoutListener listener);
}
