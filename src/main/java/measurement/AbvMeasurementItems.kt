/*
 * Result rows for the ABV measurement screen. Each is a MeasurementItem that holds its value as
 * already formatted text and looks up its title and unit label from string resources through its
 * Context on every read, so the labels follow that Context's resources. The classes differ only in
 * which strings they use, whether the unit is fixed or passed in, and whether the
 * higher-resolution flag is fixed, passed in, or left as MeasurementItem has it.
 */
package measurement

import android.content.Context
import app.measurement.MeasurementItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

// The result rows of the ABV measurement (DorroRixViewModel.buildExportItems) that the tree lacks,
// written from that caller after the rows already here (AttenuationItem, OriginalGravityItem, ...).

/** The measured density with its measuring temperature. */
class DensityItem(
    val context: Context,
    override val value: String,
    override val temperature: String,
    val temperatureUnit: TemperatureUnit,
) : MeasurementItem() {
    /**
     * Fixed at true for measured density, unlike the other items here, which take the flag from
     * the caller or leave it as MeasurementItem has it.
     */
    override val higherResolutionActive: Boolean = true
    /**
     * Getters rather than stored values, so every read looks the string up again through the
     * Context.
     */
    override val title: String get() = context.getString(R.string.density)
    override val unit: String get() = context.getString(R.string.measurement_units_density_short_name)
}

/** The density in the user's density unit ([unit] is its readable name). */
class ConvertedDensityItem(
    val context: Context,
    override val value: String,
    override val unit: String,
    override val higherResolutionActive: Boolean,
) : MeasurementItem() {
    /**
     * Shares the density title with DensityItem; only the unit text, which the caller passes in,
     * and the caller-set resolution flag differ.
     */
    override val title: String get() = context.getString(R.string.density)
}

/** Energy per serving in kilojoules. */
class EnergyKjItem(val context: Context, override val value: String) : MeasurementItem() {
    override val title: String get() = context.getString(R.string.energy)
    /**
     * Both energy items use the same title, so only this unit string tells kilojoules from
     * kilocalories.
     */
    override val unit: String get() = context.getString(R.string.energy_kj_unit)
}

/** Energy per serving in kilocalories. */
class EnergyKcalItem(val context: Context, override val value: String) : MeasurementItem() {
    override val title: String get() = context.getString(R.string.energy)
    override val unit: String get() = context.getString(R.string.energy_kcal_unit)
}

/** The calculated original gravity as specific gravity. */
class OriginalGravitySgItem(
    val context: Context,
    override val value: String,
    override val higherResolutionActive: Boolean,
) : MeasurementItem() {
    /**
     * As with converted density, the caller decides the resolution flag.
     */
    override val title: String get() = context.getString(R.string.original_gravity_specific_gravity)
    override val unit: String get() = context.getString(R.string.measurement_units_sg_short_name)
}

/** The measured density expressed in °Plato. */
class PlatoItem(val context: Context, override val value: String) : MeasurementItem() {
    /**
     * PlatoItem and SpecificGravityItem do not set higherResolutionActive, so they keep whatever
     * MeasurementItem gives.
     */
    override val title: String get() = context.getString(R.string.plato)
    override val unit: String get() = context.getString(R.string.measurement_units_plato_short_name)
}

/** The measured density expressed as specific gravity. */
class SpecificGravityItem(val context: Context, override val value: String) : MeasurementItem() {
    override val title: String get() = context.getString(R.string.specific_gravity)
    override val unit: String get() = context.getString(R.string.measurement_units_sg_short_name)
}
