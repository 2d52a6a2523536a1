/*
 * Measurement row that holds a preformatted value string, its unit and a higher-resolution flag,
 * all fixed at construction and returned unchanged by the getters. Only the title is computed,
 * using the stored context each time it is requested.
 */
package app.measurement;

import android.content.Context;

import com.jalrezo.masterapp.enums.ABVCalculationMethod;

public final class AbvMethodItem extends MeasurementItem {
    public final Context context;
    public final boolean higherResolutionActive;
    public final String unit;
    public final String value;

    public AbvMethodItem(Context context, String value, String unit, boolean higherResolutionActive) {
        this.context = context;
        this.value = value;
        this.unit = unit;
        this.higherResolutionActive = higherResolutionActive;
    }

    @Override // app.measurement.MeasurementItem
    public final boolean getHigherResolutionActive() {
        return this.higherResolutionActive;
    }

    @Override // app.measurement.MeasurementItem
    public final String getTitle() {
        // The title is always the localized name of the wine must-weight method, whatever value or
        // unit the item holds.
        return ABVCalculationMethod.wineMustWeight.localizedTitle(this.context);
    }

    @Override // app.measurement.MeasurementItem
    public final String getUnit() {
        return this.unit;
    }

    @Override // app.measurement.MeasurementItem
    public final String getValue() {
        return this.value;
    }
}
