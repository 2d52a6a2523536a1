/*
 * Animates a MeasurementLineView's width from a blocking loop that sleeps between steps and posts
 * each change to the main looper through a Handler. When reverse is false and animate is true, the
 * width is first shrunk toward zero. When animate is false, it is reset to 0 at once. In every
 * case the width is then grown to half the screen width minus padding_large, and finally
 * LineAction 0 is posted to call the view's end callback.
 */
package app.measure;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

public final class LineAnimation implements Runnable {

    public final boolean animate;

    public final MeasurementLineView view;

    public final long delay;

    public final boolean reverse;

    public LineAnimation(MeasurementLineView measurementLineView, boolean reverse, boolean animate, long delay) {
        this.view = measurementLineView;
        this.reverse = reverse;
        this.animate = animate;
        this.delay = delay;
    }

    public final void run() {
        MeasurementLineView measurementLineView = this.view;
        float startWidth = measurementLineView.lineWidth;
        if (!this.reverse && this.animate) {
            // Each posted task removes 2% of startWidth, so the width drops below zero after about
            // 50 tasks have run. The loop is skipped entirely when startWidth is not positive.
            while (startWidth > 0.0f && measurementLineView.lineWidth >= 0.0f) {
                new Handler(Looper.getMainLooper()).post(new LineAnimationTask(measurementLineView, startWidth, 3));
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (!this.animate) {
            new Handler(Looper.getMainLooper()).post(new LineAction(measurementLineView, 9));
        }
        // Half the screen width minus the large padding
        float dimension = ((float) (Resources.getSystem().getDisplayMetrics().widthPixels / 2)) - measurementLineView.getContext().getResources().getDimension(R.dimen.padding_large);
        while (measurementLineView.lineWidth <= dimension) {
            // Each LineAdvance adds dimension/delay. With 508 and a delay of 100, that is 5.08 per
            // task, about 100 tasks to reach the target.
            new Handler(Looper.getMainLooper()).post(new LineAdvance(measurementLineView, dimension, this.delay));
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Posted after the grow loop ends, when lineWidth has exceeded dimension.
        new Handler(Looper.getMainLooper()).post(new LineAction(measurementLineView, 0));
    }
}
