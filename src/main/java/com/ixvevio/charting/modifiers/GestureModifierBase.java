/*
 * Feeds each touch to an Android GestureDetector and dispatches the resulting gesture callbacks to
 * subclasses, most of which are no-op defaults. The detector exists only between attachTo and
 * detach, so onTouch must not run while detached. During onTouch the touch is kept in currentTouch
 * so callbacks such as onDown can read it, and it is cleared again before onTouch returns.
 */
package com.ixvevio.charting.modifiers;

import service.ServiceProvider;
import app.chart.ChartSurfaceHost;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class GestureModifierBase extends SurfaceModifierBase implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    public GestureDetector gestureDetector;
    public com.ixvevio.core.utility.touch.e_2 currentTouch;

    @Override
    public final void attachTo(ServiceProvider services) {
        super.attachTo(services);

        // super.attachTo must run first because it sets the parent surface whose context the
        // detector needs.
        Context context = getParentSurface().getContext();
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public final void detach() {
        gestureDetector = null;
        super.detach();
    }

    @Override
    public final void onTouch(com.ixvevio.core.utility.touch.e_2 touch) {
        currentTouch = touch;

        // The detector's result is ORed into touch.c, so a true value already there is never
        // cleared.
        touch.c |= gestureDetector.onTouchEvent(touch.d);

        final int action = touch.d.getAction();

        // Pointer-down and pointer-up actions match none of these cases and only pass through the
        // detector.
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                ((ChartSurfaceHost) getParentSurface()).setGestureState(com.ixvevio.charting.modifiers.behaviors.f_2.INTERACTED);
                break;

            case MotionEvent.ACTION_UP:
                onTouchReleased();
                break;

            case MotionEvent.ACTION_CANCEL:
                onTouchCancelled();
                break;
        }

        currentTouch = null;
    }

    public void onTouchReleased() { }

    public void onTouchCancelled() { }

    /**
     * Returning true lets the detector's onTouchEvent report the down event as consumed.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) { }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) { }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
