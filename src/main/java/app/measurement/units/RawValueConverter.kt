/*
 * Defines one reading unit's two-way mapping to stored raw values, with the unit-dependent
 * settings passed in on each call. Callers convert an entered value to a RawValue for saving and
 * turn a stored RawValue back into a ConvertedValue for display. Either step gives null where the
 * unit cannot handle the value.
 */
package app.measurement.units

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.ConvertedValue
import conversion.RawValue
import methodlib.MethodLibType

/**
 * Converts between a value of one ReadingsUnit (with the temperature it was read at) and a
 * RawValue, and back again.
 */
interface RawValueConverter {
    /**
     * Each converter serves exactly this one unit.
     */
    val unit: ReadingsUnit

    /** Tells which kind of raw value this converter stores. */
    val saveRawValueAs: MethodLibType

    /**
     * The RawValue [value] at [temperature] stands for; the ConversionParameters supply the
     * settings the conversion depends on. Null when no raw value fits.
     */
    fun toRawValue(value: Double, temperature: Double, parameters: ConversionParameters): RawValue?

    /** Inverse of toRawValue for the same unit and parameters; null for an unsupported raw value. */
    fun fromRawValue(rawValue: RawValue, parameters: ConversionParameters): ConvertedValue?

    /** Unit text used when a density is shown in the legacy format. */
    val legacyDensityUnit: String?

    val legacyRefractiveIndexUnit: String?
}
