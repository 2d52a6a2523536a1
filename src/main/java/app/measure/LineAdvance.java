/*
 * Grows a MeasurementLineView's width by step divided by duration each time it runs, then queues a
 * redraw. LineAnimation posts it repeatedly until the width reaches its target.
 */
package app.measure;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public final class LineAdvance implements Runnable {

    public final long duration;

    public final float step;

    public final MeasurementLineView view;

    public LineAdvance(MeasurementLineView measurementLineView, float step, long duration) {
        this.view = measurementLineView;
        this.step = step;
        this.duration = duration;
    }

    public final void run() {
        MeasurementLineView measurementLineView = this.view;
        float currentWidth = measurementLineView.getLineWidth();
        float step = this.step;
        float duration = (float) this.duration;
        // The division is done in float. For example, step 508 and duration 100 add 5.08 per run.
        measurementLineView.setLineWidth(currentWidth + (step / duration));
        measurementLineView.postInvalidate();
    }
}
