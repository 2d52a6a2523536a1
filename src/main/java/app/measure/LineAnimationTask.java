/*
 * Runnable with four modes for a MeasurementLineView's width. Modes 1 and 2 set the width to
 * value, mode 1 with postInvalidate and mode 2 with invalidate. Any other mode removes 2% of
 * value. Mode 0 runs a blocking loop that sleeps between steps and posts LineAction steps to the
 * main looper. It reads the view's shifting and running flags to decide when to stop oscillating,
 * grow to the target and start the rotation.
 */
package app.measure;

import android.os.Handler;
import android.os.Looper;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public final class LineAnimationTask implements Runnable {

    public final float value;

    public final MeasurementLineView view;
    /**
     * LineAnimation posts mode 3, and mode 0 posts mode 2.
     */
    public final int mode;

    public LineAnimationTask(MeasurementLineView measurementView, float targetWidth, int mode) {
        this.mode = mode;
        this.view = measurementView;
        this.value = targetWidth;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementLineView measurementLineView = this.view;
                float targetWidth = this.value;
                // Shift back and forth around the target while shifting is active
                while (measurementLineView.shifting) {
                    // Sweeps down by 0.3 per step until the width reaches value minus the view's
                    // targetWidth, then clamps to that bound. For example, value 500 and
                    // targetWidth 20 clamp at 480.
                    while (measurementLineView.shifting) {
                        new Handler(Looper.getMainLooper()).post(new LineAction(measurementLineView, 5));
                        float currentWidth = measurementLineView.lineWidth;
                        float offset = measurementLineView.targetWidth;
                        if (!(currentWidth <= targetWidth - offset)) {
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            measurementLineView.lineWidth = targetWidth - offset;
                            break;
                        }
                    }
                    // Sweeps back up by 0.3 per step until the width reaches value, then clamps to
                    // it. Both sweeps stop early once shifting turns false.
                    while (measurementLineView.shifting) {
                        new Handler(Looper.getMainLooper()).post(new LineAction(measurementLineView, 6));
                        if (measurementLineView.lineWidth >= targetWidth) {
                            measurementLineView.lineWidth = targetWidth;
                            break;
                        } else {
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // When the view is not yet running, the width grows by 1.5 per millisecond up to
                // value; otherwise the rotation starts straight away.
                if (!measurementLineView.running) {
                    while (true) {
                        new Handler(Looper.getMainLooper()).post(new LineAction(measurementLineView, 7));
                        if (measurementLineView.lineWidth >= targetWidth) {
                            break;
                        }
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Mode 2 sets the exact target width on the main thread, correcting any
                    // overshoot from the 1.5 steps.
                    new Handler(Looper.getMainLooper()).post(new LineAnimationTask(measurementLineView, targetWidth, 2));
                    // running is checked again here because it may have turned true during the
                    // grow loop.
                    if (measurementLineView.running) {
                        measurementLineView.animateRotation();
                    }
                } else {
                    measurementLineView.animateRotation();
                }
                // Set on every path out of mode 0, after the shifting and growing loops have
                // finished.
                measurementLineView.visible = true;
                return;
            case 1:
                MeasurementLineView measurementLineView2 = this.view;
                measurementLineView2.lineWidth = this.value;
                measurementLineView2.postInvalidate();
                return;
            case 2:
                MeasurementLineView measurementLineView3 = this.view;
                measurementLineView3.lineWidth = this.value;
                measurementLineView3.invalidate();
                return;
            default:
                MeasurementLineView measurementLineView4 = this.view;
                float currentWidth = measurementLineView4.lineWidth;
                // The step is 2% of value. For example, value 500 removes 10 per run.
                float step = (((float) 2) * this.value) / ((float) 100);
                measurementLineView4.lineWidth = currentWidth - step;
                measurementLineView4.postInvalidate();
                return;
        }
    }
}
