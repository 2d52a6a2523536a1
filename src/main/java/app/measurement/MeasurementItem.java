package app.measurement;

/**
 * Base for one row of measurement output; subclasses supply title, unit and value as display
 * strings.
 */
public abstract class MeasurementItem {
    public static final int $stable = 0;
    /**
     * These fields are never assigned here, so the base getters return false, false and null
     * unless overridden.
     */
    private boolean higherResolutionActive;
    private boolean largeUnit;
    private String temperature;

    public boolean getHigherResolutionActive() {
        return this.higherResolutionActive;
    }

    public boolean getLargeUnit() {
        return this.largeUnit;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public abstract String getTitle();

    public abstract String getUnit();

    public abstract String getValue();
}
