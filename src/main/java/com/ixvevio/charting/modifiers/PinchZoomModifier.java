/*
 * Turns two-finger pinch gestures into axis zooming. onScale converts the detector's scale factor
 * and span changes into X and Y zoom velocities, kept in a reusable ZoomVelocity. applyScale then
 * grows each axis's visible range on both sides of the focus point, in proportion to the focus
 * position along the axis. The ScaleGestureDetector is created on attach, dropped on detach and
 * fed from onTouch.
 */
package com.ixvevio.charting.modifiers;

import app.chart2.AxisBase;
import common.HostView;
import modes.Direction;
import service.ServiceProvider;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class PinchZoomModifier extends SurfaceModifierBase implements ScaleGestureDetector.OnScaleGestureListener {

    public final Direction direction;
    public float scaleSensitivity;
    public ScaleGestureDetector scaleDetector;

    public final ZoomVelocity velocity;
    public final PointF focusPoint;

    public PinchZoomModifier() {
        // Multiplier applied to each velocity before it is split around the focus point.
        scaleSensitivity = 2f;
        direction
                = Direction.XyDirection;
        velocity
                = new ZoomVelocity();
        focusPoint
                = new PointF();
    }

    /**
     * Example for a horizontal axis 400 pixels long, focus x 100 and velocityX 0.1: zoomDelta is
     * 0.2 and fraction is 0.25, so 0.05 becomes the first growBy amount and 0.15 the second,
     * unless the axis is flipped for inverse zoom.
     */
    public final void applyScale(double velocityX, double velocityY, PointF point, List axesList) {
        Iterator iterator = axesList.iterator();
        while (iterator.hasNext()) {
            AxisBase axis = (AxisBase) iterator.next();
            double zoomDelta = (axis.isHorizontalAxis() ? velocityX : velocityY) * scaleSensitivity;

            Rect innerBounds = axis.layoutBounds;
            int axisLength = axis.isHorizontalAxis() ? innerBounds.width() : innerBounds.height();

            // A hidden axis has no layout size, so the surface size is used
            if (axis.visibility == View.GONE) {
                HostView surface = getParentSurface();
                if (surface != null) {
                    axisLength = axis.isHorizontalAxis() ? surface.getWidth() : surface.getHeight();
                }
            }

            // Vertical positions are measured up from the bottom edge, so y 0 maps to the full
            // axis length.
            float coordinate = axis.isHorizontalAxis() ? point.x : axisLength - point.y;

            // True for an X axis laid out vertically or a Y axis laid out horizontally; combined
            // with flip it acts as an exclusive or that decides whether the two amounts swap.
            boolean directionInverted = !axis.isXAxis && axis.isHorizontalAxis() || axis.isXAxis && !axis.isHorizontalAxis();
            boolean flippedForInverseZoom = directionInverted && !axis.flip.enabled || !directionInverted && axis.flip.enabled;

            float fraction = coordinate / axisLength;
            double zoomDeltaPre = fraction * zoomDelta;
            double zoomDeltaPost = (1f - fraction) * zoomDelta;

            if (flippedForInverseZoom)
            {
                double temp = zoomDeltaPre;
                zoomDeltaPre = zoomDeltaPost;
                zoomDeltaPost = temp;
            }

            com.ixvevio.data.model.e_2 targetRange = com.ixvevio.data.model.m_2.clone(axis.visibleRange);
            targetRange.growBy(zoomDeltaPre, zoomDeltaPost);

            axis.animateRange(targetRange, 0L);
        }
    }

    @Override
    public final void attachTo(ServiceProvider services) {
        super.attachTo(services);

        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    @Override
    public final void detach() {
        scaleDetector = null;
        super.detach();
    }

    @Override
    public final boolean onScale(ScaleGestureDetector gestureDetector) {
        final PointF focus = focusPoint;
        focus.set(gestureDetector.getFocusX(), gestureDetector.getFocusY());

        // Split the scale change between the axes in proportion to the span speeds
        final long timeDelta = gestureDetector.getTimeDelta();
        if (timeDelta != 0L) {
            // Negative when the fingers spread apart (factor above 1) and positive when they pinch
            // together.
            final float scale = 1f - gestureDetector.getScaleFactor();
            final float spanDeltaX = Math.abs(gestureDetector.getCurrentSpanX() - gestureDetector.getPreviousSpanX());
            final float spanDeltaY = Math.abs(gestureDetector.getCurrentSpanY() - gestureDetector.getPreviousSpanY());
            final float time = timeDelta;
            final double speedX = spanDeltaX / time;
            final double speedY = spanDeltaY / time;
            final double speed = Math.hypot(speedX, speedY);
            if (speed != 0.0) {
                // Dividing by speed makes the velocity vector's length equal to the absolute
                // scale: span changes of 30 and 40 over 10 ms give speeds 3 and 4 and a hypot of
                // 5, so a scale of 0.1 yields velocities 0.06 and 0.08.
                final double factor = scale / speed;
                velocity.velocityX = speedX * factor;
                velocity.velocityY = speedY * factor;
            } else {
                velocity.velocityY = 0.0;
                velocity.velocityX = 0.0;
            }
        }

        final double velocityX = velocity.velocityX;
        final double velocityY = velocity.velocityY;

        // direction is fixed to XyDirection in the constructor, so both the X and the Y axes are
        // scaled.
        if (direction == Direction.XDirection || direction == Direction.XyDirection) {
            applyScale(velocityX, velocityY, focus, getXAxes());
        }

        if (direction == Direction.YDirection || direction == Direction.XyDirection) {
            applyScale(velocityX, velocityY, focus, getYAxes());
        }

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector gestureDetector) {
        // Returning true keeps the detector sending onScale events for this gesture.
        focusPoint.set(gestureDetector.getFocusX(), gestureDetector.getFocusY());
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector gestureDetector) { }

    @Override
    public final void onTouch(com.ixvevio.core.utility.touch.e_2 touch) {
        // Unlike GestureModifierBase, this sets no gesture state and handles no release; the
        // detector result is only ORed into touch.c.
        touch.c |= scaleDetector.onTouchEvent(touch.d);
    }
}
