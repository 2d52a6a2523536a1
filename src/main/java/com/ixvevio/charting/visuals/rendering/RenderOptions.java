/*
 * Render-pass options, plus the diagnostics they inherit: a fixed transparency flag and a mutable
 * viewport size that starts at Size2.DEFAULT.
 */
package com.ixvevio.charting.visuals.rendering;

import common.Size2;

public final class RenderOptions extends RenderDiagnostics {
    public final boolean supportsTransparency;
    private Size2 viewportSize;

    /**
     * Defaults to supporting transparency.
     */
    public RenderOptions() {
        this(true);
    }

    public final Size2 getViewportSize() {
        return this.viewportSize;
    }

    public final void setViewportSize(Size2 size) {
        this.viewportSize = size;
    }

    public RenderOptions(boolean supportsTransparency) {
        this.viewportSize = Size2.DEFAULT;
        this.supportsTransparency = supportsTransparency;
    }
}
