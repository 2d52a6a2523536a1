/*
 * More MeasurementItem rows, for the calculation tools' results. Each holds its formatted value
 * and looks up its title and unit from resources through its Context on every read.
 */
package measurement

import android.content.Context
import app.measurement.MeasurementItem
import com.jalrezo.masterapp.R

/** Apparent attenuation from the original and final gravity, in percent. */
class AttenuationItem(
    val context: Context,
    override val value: String,
) : MeasurementItem() {
    /**
     * Uses the same percentage unit as CitricAcidItem; neither sets the resolution flag, so both
     * keep whatever MeasurementItem gives.
     */
    override val title: String get() = context.getString(R.string.attenuation)
    override val unit: String get() = context.getString(R.string.percentage)
}

/** Alcohol by weight; the caller sets the resolution flag. */
class AbvMeasurementItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean,
) : MeasurementItem() {
    /**
     * Shown with a weight-per-weight percentage, while MeasurementAttenuationItem uses a volume
     * percentage under the ABV title.
     */
    override val title: String get() = context.getString(R.string.measurement_units_abw_full_name)
    override val unit: String get() = context.getString(R.string.percentage_w_w)
}

/** The citric acid content entered for the Brix-acid correction, in percent. */
class CitricAcidItem(
    val context: Context,
    override val value: String,
) : MeasurementItem() {
    override val title: String get() = context.getString(R.string.citric_acid_title)
    override val unit: String get() = context.getString(R.string.percentage)
}

/** The signed Brix correction for the acid content, e.g. "+ 0.20". */
class CorrectionItem(
    val context: Context,
    val correction: String,
) : MeasurementItem() {
    /**
     * The correction text is passed through as value unchanged, so the sign and formatting are up
     * to the caller.
     */
    override val value: String get() = correction
    override val title: String get() = context.getString(R.string.correction)
    /**
     * The correction is expressed in Brix, so it uses the same unit label as BrixItem.
     */
    override val unit: String get() = context.getString(R.string.measurement_units_brix_short_name)
}

/** The alcohol the fermentation formula gives from the original and the corrected gravity. */
class MeasurementAttenuationItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean,
) : MeasurementItem() {
    /**
     * Caller-set resolution flag, as for AbvMeasurementItem.
     */
    override val title: String get() = context.getString(R.string.abv)
    override val unit: String get() = context.getString(R.string.percentage_v_v)
}

/** A Brix reading as entered. */
class BrixItem(
    val context: Context,
    override val value: String,
) : MeasurementItem() {
    override val title: String get() = context.getString(R.string.brix)
    /**
     * Uses the same Brix short unit as CorrectionItem, so a reading and its correction line up.
     */
    override val unit: String get() = context.getString(R.string.measurement_units_brix_short_name)
}
