package app.support.model;

/**
 * Wraps one Dimensions value in its measurements field.
 */
public final class DimensionsHolder {
    public final Dimensions measurements;

    public DimensionsHolder(Dimensions dimensions) {
        this.measurements = dimensions;
    }
}
