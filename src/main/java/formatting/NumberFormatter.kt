/*
 * Every overload ends in formatDecimal with the default locale. The unit overloads show NaN as a
 * dash before formatting, while the plain decimal overloads pass NaN on to String.format.
 */
package formatting

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/** Formats tool and reading values: with a number of decimals, or with a reading unit's resolution. */
object NumberFormatter {
    fun format(value: Double, decimals: Int): String = value.formatDecimal(decimals)

    fun formatDecimal(value: Double, decimals: Int): String = value.formatDecimal(decimals)

    /** With the unit's resolution (e.g. SG 20/20: 3 decimals); NaN shows as a dash. */
    fun format(value: Double, unit: ReadingsUnit): String =
        if (value.isNaN()) "—" else value.formatDecimal(unit.resolution)

    /** As [format] with the unit's resolution, or [decimals] when [useDecimals] is set. */
    fun format(value: Double, unit: ReadingsUnit, useDecimals: Boolean, decimals: Int): String =
        if (value.isNaN()) "—" else value.formatDecimal(if (useDecimals) decimals else unit.resolution)

    fun formatWithDecimals(value: Double, decimals: Int): String = value.formatDecimal(decimals)

    /** With the unit's resolution, one more decimal with [extraDigit] (the higher resolution); NaN shows as a dash. */
    fun format(value: Double, unit: ReadingsUnit, extraDigit: Boolean): String =
        if (value.isNaN()) "—" else value.formatDecimal(unit.resolution + if (extraDigit) 1 else 0)
}
