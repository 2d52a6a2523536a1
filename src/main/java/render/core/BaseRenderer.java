/*
 * Abstract render surface that tracks origin, view size, clip offsets, a dirty flag and a frame
 * count. It can mark every item dirty and sizes single nodes through a DrawPool. drawWithPool
 * fills one reused DrawParams with the given edges and lets the pool work out size, visibility and
 * alpha. It then copies those results onto the node, while subclasses supply layoutItems.
 */
package render.core;

import render.draw.DrawParams;
import render.draw.DrawPool;

public abstract class BaseRenderer extends RenderSurface {
    public int originX = 0;
    public int originY = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int clipLeft = 0;
    public int clipTop = 0;
    public boolean dirty = false;

    public int frameCount = 0;

    public int drawDepth = 0;

    // Reused by every drawWithPool call
    public final DrawParams scratchBounds = new DrawParams();

    public DrawPool poolHead = null;

    @Override
    public final void markAllDirty() {
        // Mark all items as dirty.
        for (int i = 0; i < itemCount; i++) {
            // Only the first itemCount slots are visited, and empty slots are skipped.
            RenderNode node = items[i];
            if (node != null) {
                node.dirty = true;
            }
        }
    }

    public final void drawWithPool(int left, int right, int top, int bottom, RenderNode node) {
        // Take the pool from the parent until one is set
        if (poolHead == null && parent != null) {
            poolHead = parent.pool;
        }

        // Each call overwrites the shared bounds, so their values hold only until the next
        // drawWithPool call.
        DrawParams bounds = scratchBounds;
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;

        // poolHead must be non-null by this point. With no pool of its own and no parent, or a
        // parent whose pool is null, this call throws NullPointerException.
        poolHead.prepare(node, bounds);
        node.setWidth(bounds.width);
        node.setHeight(bounds.height);
        node.visible = bounds.visible;
        node.setAlpha(bounds.alpha);
    }

    /**
     * Edges come in left, right, top, bottom order, the same order drawWithPool uses.
     */
    public abstract void layoutItems(int left, int right, int top, int bottom);
}
