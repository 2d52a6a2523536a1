package formatting

import java.util.Locale

/** This value with exactly [decimals] decimal places in [locale]'s notation, e.g. 2.54 -> "2.540" for 3. */
fun Double.formatDecimal(decimals: Int, locale: Locale = Locale.getDefault()): String =
    String.format(locale, "%.${decimals}f", this)
