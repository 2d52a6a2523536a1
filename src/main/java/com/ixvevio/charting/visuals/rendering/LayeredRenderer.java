/*
 * Groups queued draw operations into four fixed layers and replays them in a set order on each
 * draw. A layer is fetched with get by its key, and the public constants name keys 0 to 3;
 * DispatchAction operations are then enqueued on it. onDraw runs layers 0 to 3 in turn, and each
 * layer runs its operations in insertion order. Operations stay queued across draws until dispose
 * clears every layer, and the layers themselves stay usable afterwards.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.SparseArray;

import common.DispatchAction;
import app.render.DrawingContext;
import app.render.RenderContext;
import app.render.Renderable;
import lifecycle.BaseRenderer;

import java.util.ArrayList;

public final class LayeredRenderer extends BaseRenderer implements Renderable {
    public static final int AXIS_BANDS = 0;
    public static final int AXIS_MAJOR_GRID_LINES = 2;
    /**
     * Minor grid lines use key 1, so they are drawn after bands and before major grid lines (key
     * 2).
     */
    public static final int AXIS_MINOR_GRID_LINES = 1;
    public static final int RENDERABLE_SERIES = 3;
    private final SparseArray<OperationLayer> layers = new SparseArray<>();

    public static final class OperationLayer extends BaseRenderer implements Renderable {
        private final ArrayList<DispatchAction> operations = new ArrayList<>();

        @Override // lifecycle.BaseRenderer
        public final void dispose() {
            this.operations.clear();
        }

        public final void enqueue(DispatchAction operation) {
            this.operations.add(operation);
        }

        @Override // app.render.Renderable
        public final void onDraw(DrawingContext drawingContext, RenderContext renderPass) {
            int size = this.operations.size();
            // The size is read once, so operations enqueued while dispatching are not run until
            // the next draw.
            for (int i = 0; i < size; i++) {
                this.operations.get(i).dispatch(drawingContext, renderPass);
            }
        }
    }

    public LayeredRenderer() {
        this.layers.put(0, new OperationLayer());
        this.layers.put(1, new OperationLayer());
        this.layers.put(2, new OperationLayer());
        this.layers.put(3, new OperationLayer());
    }

    @Override // lifecycle.BaseRenderer
    public final void dispose() {
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            this.layers.valueAt(i).dispose();
        }
    }

    /**
     * Keys outside 0 to 3 return null, since only these four layers are created.
     */
    public final OperationLayer get(int i) {
        return this.layers.get(i);
    }

    @Override // app.render.Renderable
    public final void onDraw(DrawingContext drawingContext, RenderContext renderPass) {
        this.layers.get(0).onDraw(drawingContext, renderPass);
        this.layers.get(1).onDraw(drawingContext, renderPass);
        this.layers.get(2).onDraw(drawingContext, renderPass);
        this.layers.get(3).onDraw(drawingContext, renderPass);
    }
}
