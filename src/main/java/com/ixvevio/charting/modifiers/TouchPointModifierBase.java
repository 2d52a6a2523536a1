/*
 * Routes touch down, move and up events through one processTouch path. The touch position is
 * converted into modifier-surface coordinates, checked, and handed to a TouchEventRouter that
 * calls the subclass's master or slave handler. A point inside the surface counts as master. When
 * processing is skipped or the point fails the check, clearAll is called, and disabling the
 * modifier also calls clearAll.
 */
package com.ixvevio.charting.modifiers;

import common.ViewProvider;
import dispatch.DispatchAction;
import hittest.HitTestable;
import app.chart.ChartSurfaceBase;
import app.drawable2.RangeUtil;

import android.graphics.PointF;
import android.view.MotionEvent;

public abstract class TouchPointModifierBase extends r_2 {

    private final PointF currentPoint;

    private final DispatchAction onTouchMoveEvent;
    private final DispatchAction onTouchDownEvent;
    private final DispatchAction onTouchUpEvent;

    public TouchPointModifierBase() {
        // Starts as NaN so no point is treated as valid before the first touch; the same instance
        // is overwritten and passed to every handler.
        currentPoint = new PointF(Float.NaN, Float.NaN);

        onTouchMoveEvent = new TouchEventRouter(this, 0);
        onTouchDownEvent = new TouchEventRouter(this, 1);
        onTouchUpEvent = new TouchEventRouter(this, 2);
    }

    public final boolean processTouch(com.ixvevio.core.utility.touch.e_2 touch, DispatchAction event) {
        // A detached or disabled modifier skips the point update and goes straight to clearAll.
        boolean handled = getModifierSurface() != null && getIsEnabled();
        boolean source = false;

        if (handled) {
            source = updateCurrentPoint(currentPoint, touch);
            // The inside-surface result doubles as the master flag, which both loosens isEnabledAt
            // and selects the handler.
            handled = isEnabledAt(currentPoint, source);

            if (handled) {
                event.dispatch(currentPoint, source);
            }
        }

        if (!handled) {
            clearAll();
        }

        return handled;
    }

    public boolean isEnabledAt(PointF point, boolean isMaster) {
        com.ixvevio.charting.layoutManagers.f_2 surface = getModifierSurface();

        // Slave points need finite coordinates and x within 0 to the layout width; master points
        // also need y within 0 to the layout height. On a 200 by 100 layout, (50, -10) passes as
        // slave but fails as master.
        boolean result = RangeUtil.isFinite(point.x) && RangeUtil.isFinite(point.y)
                && point.x >= 0 && point.x <= surface.getLayoutWidth();

        if (isMaster) {
            result &= point.y >= 0 && point.y <= surface.getLayoutHeight();
        }

        return result;
    }

    @Override
    public void onIsEnabledChanged(boolean newValue) {
        if (!newValue) {
            clearAll();
        }
    }

    @Override
    public boolean onTouchDown(com.ixvevio.core.utility.touch.e_2 touch) {
        return processTouch(touch, onTouchDownEvent);
    }

    @Override
    public boolean onTouchMove(com.ixvevio.core.utility.touch.e_2 touch) {
        return processTouch(touch, onTouchMoveEvent);
    }

    @Override
    public boolean onTouchUp(com.ixvevio.core.utility.touch.e_2 touch) {
        return processTouch(touch, onTouchUpEvent);
    }

    public abstract void handleMasterTouchDownEvent(PointF point);

    public abstract void handleMasterTouchMoveEvent(PointF point);

    public abstract void handleMasterTouchUpEvent(PointF point);

    public abstract void handleSlaveTouchDownEvent(PointF point);

    public abstract void handleSlaveTouchMoveEvent(PointF point);

    public abstract void handleSlaveTouchUpEvent(PointF point);

    public abstract void clearAll();

    public boolean updateCurrentPoint(PointF outPoint, com.ixvevio.core.utility.touch.e_2 source) {
        ViewProvider surface = getModifierSurface();

        if (surface == null) {
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        }

        final MotionEvent event = source.d;
        // Without a motion event the point becomes NaN, which isEnabledAt rejects.
        if (event != null) {
            outPoint.set(event.getX(), event.getY());
            RangeUtil.translateToSurfaceCoords((ChartSurfaceBase) source.b, outPoint, surface.getView());
        } else {
            outPoint.set(Float.NaN, Float.NaN);
        }

        return RangeUtil.isInsideSurface((HitTestable) surface, outPoint.x, outPoint.y);
    }
}
