/*
 * Applies one width or state change to a MeasurementLineView, chosen by an action code.
 * LineAnimation and LineAnimationTask post these to the main looper. Code 0 fires the end
 * callback, codes 1 to 7 nudge lineWidth by fixed amounts and request a redraw, 8 starts the
 * rotation, and any other code resets the width to 0.
 */
package app.measure;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public final class LineAction implements Runnable {

    /**
     * Any value outside 0 to 8 falls to the reset branch; LineAnimation uses 9 for this.
     */
    public final int action;

    public final MeasurementLineView view;

    public LineAction(MeasurementLineView measurementLineView, int action) {
        this.action = action;
        this.view = measurementLineView;
    }

    public final void run() {
        MeasurementLineView measurementLineView = this.view;
        switch (this.action) {
            case 0:
                PopupActionListener popupActionListener = measurementLineView.callback;
                // With no callback set, action 0 does nothing.
                if (popupActionListener != null) {
                    popupActionListener.onEnd();
                    return;
                }
                return;
            case 1:
                measurementLineView.lineWidth += (float) 2;
                // postInvalidate may be called from any thread, while invalidate expects the UI
                // thread.
                measurementLineView.postInvalidate();
                return;
            case 2:
                measurementLineView.lineWidth -= (float) 2;
                measurementLineView.invalidate();
                return;
            case 3:
                measurementLineView.lineWidth -= (float) 2;
                measurementLineView.invalidate();
                return;
            case 4:
                measurementLineView.lineWidth += (float) 2;
                measurementLineView.invalidate();
                return;
            case 5:
                // Codes 5 and 6 move the width by 0.3 in each direction; LineAnimationTask's
                // shifting loop posts them once per millisecond.
                measurementLineView.lineWidth -= 0.3f;
                measurementLineView.invalidate();
                return;
            case 6:
                measurementLineView.lineWidth += 0.3f;
                measurementLineView.invalidate();
                return;
            case 7:
                // Code 7 grows the width by 1.5 per run and drives the final grow phase in
                // LineAnimationTask.
                measurementLineView.lineWidth += 1.5f;
                measurementLineView.invalidate();
                return;
            case 8:
                int max = MeasurementLineView.DEFAULT;
                measurementLineView.animateRotation();
                return;
            default:
                measurementLineView.lineWidth = 0.0f;
                measurementLineView.postInvalidate();
                return;
        }
    }
}
