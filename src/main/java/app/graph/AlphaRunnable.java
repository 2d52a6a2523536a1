/*
 * Sets the chart view's alpha to 1.0 and, when hasThread is false and a touch handler exists,
 * installs a GraphTouchListener. That listener is built from the handler, the view and the pressed
 * and released states.
 */
package app.graph;

import androidx.compose.runtime.MutableState;

import app.chart.ChartSurface2;

import app.sensor.transport.TypedHolder;

public final class AlphaRunnable implements Runnable {
    public final ChartSurface2 view;
    public final boolean hasThread;
    public final TypedHolder touchHandler;
    public final MutableState pressed;
    public final MutableState released;

    public AlphaRunnable(ChartSurface2 view, boolean hasThread, TypedHolder touchHandler, MutableState pressed, MutableState released) {
        this.view = view;
        this.hasThread = hasThread;
        this.touchHandler = touchHandler;
        this.pressed = pressed;
        this.released = released;
    }

    @Override
    public final void run() {
        this.view.setAlpha(1.0f);
        // If touchHandler is null or hasThread is true, the view's current touch listener is left
        // as it is.
        if (!this.hasThread && this.touchHandler != null) {
            this.view.setOnTouchListener(new GraphTouchListener(this.touchHandler, this.view, this.pressed, this.released));
        }
    }
}
