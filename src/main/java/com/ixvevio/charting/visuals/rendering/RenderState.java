/*
 * Per-chart render state holding the owning surface, a reusable sprite cache key and the active
 * series index; dispose does nothing.
 */
package com.ixvevio.charting.visuals.rendering;

import app.chart.ChartSurface;
import app.render.SpriteCacheKey;
import lifecycle.BaseRenderer;

public final class RenderState extends BaseRenderer {
    public final SpriteCacheKey activeRenderStateCacheKey = new SpriteCacheKey();
    /**
     * The expression evaluates to -32.
     */
    public int activeSeriesIndex = -1 * 31 - 1;
    public final ChartSurface context;

    public RenderState(ChartSurface chartSurface) {
        this.context = chartSurface;
    }

    @Override // lifecycle.BaseRenderer
    public final void dispose() {
    }
}
