/*
 * Contract for drawing one chart layer from a render context and its render options.
 */
package com.ixvevio.charting.visuals.rendering;

import app.render.RenderContext;

public interface LayerRenderer {
    void render(RenderContext renderContext, RenderOptions renderOptions);
}
