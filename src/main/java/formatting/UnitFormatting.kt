package formatting

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/** This value with exactly [exactPlaces] decimals, e.g. 2.0 -> "2.00" for 2. */
fun Double.toUnit(exactPlaces: Int): String = formatDecimal(exactPlaces)

/** This value with [unit]'s resolution, or [exactPlaces] decimals when [large] is set; NaN shows as a dash. */
fun Double.toUnitString(unit: ReadingsUnit, large: Boolean, exactPlaces: Int): String =
    NumberFormatter.format(this, unit, large, exactPlaces)

/** This value with [unit]'s resolution; NaN shows as a dash. */
fun Double.formatValue(unit: ReadingsUnit): String = NumberFormatter.format(this, unit)

/** This value rounded half-up to [decimals] places, e.g. 1.04849 -> 1.048 for 3. */
fun Double.roundTo(decimals: Int): Double =
    if (!isFinite()) this
    else java.math.BigDecimal(this).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()
