/*
 * Maps an animation fraction onto evenly spaced samples in values. Inputs at or beyond 0 and 1
 * return those ends. Any other input picks a segment and a weight within it, and both go to
 * InterpolationMath.
 */
package animation.easing;

import android.view.animation.Interpolator;

import util.InterpolationMath;

/**
 * Compute the appropriately interpolated value based on supplied control-point samples.
 */
public abstract class TableInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // With 5 samples (step 0.25), input 0.6 gives position 2, quantized 0.5 and weight 0.4.
        // The clamp to length - 2 keeps position + 1 inside the table.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;
        float offset = values[position];
        return InterpolationMath.interpolate(values[position + 1], offset, weight, offset);
    }
}
