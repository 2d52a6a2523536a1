/*
 * Routes touch events by kind to one of three handlers: a fragment's gesture detector, a bare
 * GestureDetector, or a press handler that tracks release timing. Only the two detector paths can
 * consume an event.
 */
package app.onboarding;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrezo.masterapp.measurement.abv.views.DorroRixFragment;

import app.widget.PressHandler;

/**
 * One listener class for three cases picked by kind: 0 a DorroRixFragment, 1 a GestureDetector,
 * anything else a PressHandler.
 */
public final class DispatchingTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public DispatchingTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                DorroRixFragment fragment = (DorroRixFragment) target;
                // An unset detector means the event is reported as not consumed.
                GestureDetector detector = fragment.gestureDetector;
                return detector != null ? detector.onTouchEvent(event) : false;
            }
            case 1: {
                GestureDetector detector = (GestureDetector) target;
                return detector.onTouchEvent(event);
            }
            default: {
                PressHandler handler = (PressHandler) target;
                // Only ACTION_UP (value 1) is handled; downs and moves return unconsumed.
                if (event.getAction() != 1) {
                    return false;
                }
                // Only a release within 300 ms of the previous one keeps the tap armed.
                long elapsed = System.currentTimeMillis() - handler.lastTapTime;
                // A negative gap also disarms. Example: releases at 1000 and 1250 ms leave
                // tapArmed true for onRelease, while 1000 then 1400 clears it first.
                if (elapsed < 0 || elapsed > 300) {
                    handler.tapArmed = false;
                }
                handler.onRelease();
                // Re-arms and stamps the time after onRelease, so the next release is measured
                // against this one.
                handler.tapArmed = true;
                handler.lastTapTime = System.currentTimeMillis();
                return false;
            }
        }
    }
}
