package formatting

import java.util.Locale

/** This value with exactly [decimals] decimal places in [locale]'s notation, e.g. 2.54 -> "2.540" for 3. */
fun Double.formatDecimal(decimals: Int, locale: Locale = Locale.getDefault()): String =
    String.format(locale, "%.${decimals}f", this)

/** A whole-number display of this value (energies per 100 mL, e.g. 42.6 -> "43"). */
fun Double.format(): String = formatDecimal(0)
