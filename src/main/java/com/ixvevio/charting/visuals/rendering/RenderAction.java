/*
 * Single callback for deferred rendering work, run by calling execute.
 */
package com.ixvevio.charting.visuals.rendering;

public interface RenderAction {
    void execute();
}
