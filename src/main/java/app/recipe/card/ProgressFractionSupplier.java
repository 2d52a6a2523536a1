package app.recipe.card;

import app.measurement.ProgressRange;

import functions.Function0;

/**
 * Gives how far a value lies through a range, for progress display.
 */
public final class ProgressFractionSupplier implements Function0 {

    public final double value;
    public final ProgressRange range;

    public ProgressFractionSupplier(double value, ProgressRange range) {
        this.value = value;
        this.range = range;
    }

    // Position of the value inside the range, as a fraction of its length.
    @Override
    public final Object invoke() {
        // Example: value 5 in range 0 to 10 gives 0.5. Values outside the range give below 0 or
        // above 1, and a zero-length range divides by zero into infinity or NaN.
        return Float.valueOf((((float) this.value) - this.range.start.floatValue()) / (this.range.end.floatValue() - this.range.start.floatValue()));
    }
}
