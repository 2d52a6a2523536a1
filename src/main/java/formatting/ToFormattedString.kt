package formatting

/** This value with [resolution] decimal places in the default locale, e.g. 68.0 -> "68.0" for 1. */
fun Double.toFormattedString(resolution: Int): String = formatDecimal(resolution)
