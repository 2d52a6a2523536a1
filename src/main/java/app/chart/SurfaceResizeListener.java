/*
 * Receives the parent surface's size after that surface is resized.
 */
package app.chart;

import app.layout.SurfaceSize;

public interface SurfaceResizeListener {
    void onParentSurfaceResized(SurfaceSize parentSize);
}
