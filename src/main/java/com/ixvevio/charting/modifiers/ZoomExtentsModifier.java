/*
 * Zooms the parent chart to its data extents on whichever single gesture gestureMode selects, in
 * the X, Y or both directions set by zoomDirection. All of the work goes through the surface's
 * viewport manager. The X-only and both-axes zooms run inside a scoped lock on the manager,
 * released in a finally block.
 */
package com.ixvevio.charting.modifiers;

import framework.ScopedLock;

import viewport.ViewportManagerImpl;

import app.chart.ChartSurface;
import app.chart.ChartSurface2;

import utility.Checks;

import zoom.ZoomDirection;

import android.view.MotionEvent;

/**
 * Zooms the parent chart to the extents of its data when the configured gesture is detected.
 */
public final class ZoomExtentsModifier extends e_2 {

    // 1: single tap, 2: double tap, 3: long press, 4: fling
    public int gestureMode;
    public ZoomDirection zoomDirection;
    public boolean animate;

    public final void zoomExtents() {
        final ChartSurface parentSurface = getParentSurface();
        if (parentSurface == null)
            return;

        // With animation enabled the zoom runs over 500 ms; otherwise it is applied at once.
        final long animationDuration = animate ? 500L : 0L;

        final ZoomDirection zoomDirection = this.zoomDirection;
        if (zoomDirection == ZoomDirection.XyDirection) {
            final ViewportManagerImpl viewportManager = (ViewportManagerImpl) ((ChartSurface2)parentSurface).viewportManager;
            // A both-axes zoom needs an attached manager with a non-empty X axis list and a
            // non-empty Y axis list; otherwise nothing happens.
            if (viewportManager.isAttached
                    && !Checks.isEmpty(((ChartSurface2) viewportManager.parentSurface).getXAxes())
                    && !Checks.isEmpty(((ChartSurface2) viewportManager.parentSurface).getYAxes())) {
                final ScopedLock lock = new ScopedLock(viewportManager);
                try {
                    // The X zoom's return value is passed into the Y zoom, whereas the Y-only
                    // branch passes null in that place.
                    viewportManager.zoomExtentsY(viewportManager.zoomExtentsX(animationDuration), animationDuration);
                } finally {
                    lock.dispose();
                }
            }
        } else if (zoomDirection == ZoomDirection.YDirection) {
            ((ViewportManagerImpl) ((ChartSurface2)parentSurface).viewportManager).zoomExtentsY(null, animationDuration);
        } else {
            // Any direction other than XyDirection and YDirection, including null, zooms X only.
            final ViewportManagerImpl viewportManager = (ViewportManagerImpl) ((ChartSurface2)parentSurface).viewportManager;
            final ScopedLock lock = new ScopedLock(viewportManager);
            try {
                viewportManager.zoomExtentsX(animationDuration);
            } finally {
                lock.dispose();
            }
        }
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        if (this.gestureMode == 2) {
            // A double tap also resets the surface's gesture state after zooming; the other
            // gestures do not.
            zoomExtents();
            //noinspection unchecked
            ((ChartSurface2)getParentSurface()).setGestureState(com.ixvevio.charting.modifiers.behaviors.f_2.NOT_INTERACTED);
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // A long press has no return value, so it cannot mark the event handled. The other
        // handlers return true only when their mode matches.
        if (this.gestureMode == 3) {
            zoomExtents();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        if (this.gestureMode == 1) {
            zoomExtents();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (this.gestureMode == 4) {
            zoomExtents();
            return true;
        }
        return false;
    }

}
