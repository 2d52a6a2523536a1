/*
 * Hit-tests touch-down points against axis layout bounds and, once an axis is caught, turns scroll
 * gestures into range drags on that axis. onDown picks the axis and records whether the touch lies
 * outside the handle half of its bounds. onScroll reads that state under a lock on the axis and
 * calls applyDrag or dragSelected, depending on dragMode. The touch release and cancel callbacks
 * clear hitSeries, so each drag needs a fresh onDown hit.
 */
package com.ixvevio.charting.modifiers;

import app.chart2.Axis;
import app.chart2.AxisBase;
import app.chart2.AxisCore;
import common.ScopedLock;
import app.chart.ChartSurface;
import app.chart.ChartSurfaceBase;
import app.drawable2.RangeUtil;

import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.List;

public abstract class DragHandleModifierBase extends GestureModifierBase {

    /**
     * Reused as scratch output for each target's bounds; on a master modifier it is written by
     * another modifier's onDown.
     */
    public final RectF hitBounds;
    public Axis hitSeries;
    public boolean handleOutside;
    public int dragMode;

    public DragHandleModifierBase() {
        dragMode = 1;
        hitBounds = new RectF();
    }

    @Override
    public final void onTouchCancelled() {
        hitSeries = null;
    }

    @Override
    public final void onTouchReleased() {
        hitSeries = null;
    }

    public abstract List getTargets();

    /**
     * Returns true unless the point lies in the handle half: the left half of a horizontal axis's
     * rectangle, or the top half of a vertical one. For a horizontal rectangle from x 0 to 100, x
     * 30 gives false and x 70 gives true.
     */
    public boolean isOutsideHandle(float x, float y, RectF rect, boolean isHorizontalAxis) {
        boolean result;

        if (isHorizontalAxis) {
            float left = rect.left;
            float top = rect.top;
            float center = left + rect.width() / 2;
            float bottom = rect.bottom;

            result = x >= left && x <= center && y >= top && y <= bottom;
        } else {
            float left = rect.left;
            float top = rect.top;
            float right = rect.right;
            float center = top + rect.height() / 2;

            result = x >= left && x <= right && y >= top && y <= center;
        }

        return !result;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        DragHandleModifierBase overlappingModifier = this;
        com.ixvevio.core.utility.touch.e_2 touch = currentTouch;
        MotionEvent touchEvent = touch.d;
        // Touches outside this modifier's own source are handed to the master modifier
        boolean restrictModifierPass = touchEvent == null
                || !RangeUtil.isWithinSource((ChartSurfaceBase) getParentSurface(), touchEvent.getX(), touchEvent.getY(), touch.b);

        if (restrictModifierPass) {
            overlappingModifier = SurfaceModifierBase.getMasterModifier(this, touch.a);
        }

        boolean onHitSeries = false;
        float touchX = event.getX();
        float touchY = event.getY();

        if (overlappingModifier != null) {
            // Stops at the first target whose bounds contain the touch, so earlier targets win
            // where bounds overlap.
            for (Object target : overlappingModifier.getTargets()) {
                AxisBase series = (AxisBase) target;
                RectF handleHitBounds = overlappingModifier.hitBounds;
                ChartSurface surface = overlappingModifier.getParentSurface();

                RangeUtil.computeAxisBounds(series.layout, surface, handleHitBounds);

                boolean isHorizontalAxis = series.isHorizontalAxis();

                float width = handleHitBounds.width();
                float height = handleHitBounds.height();

                // An inverted rectangle collapses to a zero-height line at its midpoint: top 40
                // and bottom 20 give height -20, so top and bottom both become 30, and
                // RectF.contains never matches such empty bounds.
                if (isHorizontalAxis && height < 0) {
                    handleHitBounds.top -= (0 - height) / 2;
                    handleHitBounds.bottom = handleHitBounds.top;
                }

                if (!isHorizontalAxis && width < 0) {
                    handleHitBounds.left -= (0 - width) / 2;
                    handleHitBounds.right = handleHitBounds.left;
                }

                onHitSeries = handleHitBounds.contains(touchX, touchY);

                if (onHitSeries) {
                    overlappingModifier.hitSeries = series;
                    overlappingModifier.handleOutside = overlappingModifier.isOutsideHandle(touchX, touchY, handleHitBounds, isHorizontalAxis);
                    break;
                }
            }
        }

        // A hit found through another modifier is mirrored here, and this modifier's own first
        // target becomes hitSeries, so getTargets must not be empty in that case.
        if (restrictModifierPass && onHitSeries) {
            handleOutside = overlappingModifier.handleOutside;
            hitSeries = (Axis) getTargets().iterator().next();
        }

        return onHitSeries;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        Axis series = hitSeries;
        if (series == null) {
            return false;
        }

        // The lock is released in the finally block even when the drag throws.
        ScopedLock scope = new ScopedLock((AxisCore) series);

        try {
            // dragMode 1, the constructor default, moves the visible range through applyDrag; any
            // other value calls dragSelected.
            if (dragMode == 1) {
                applyDrag(((AxisCore) hitSeries).visibleRange, dx, dy, handleOutside, hitSeries);
                return true;
            }

            dragSelected(dx, dy, hitSeries);
            return true;

        } finally {
            scope.dispose();
        }
    }

    public abstract void applyDrag(com.ixvevio.data.model.e_2 visibleRange, float x, float y, boolean handleOutside, Axis series);

    public abstract void dragSelected(float x, float y, Axis series);
}
