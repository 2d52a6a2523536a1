package app.util

import kotlin.math.roundToLong

/** The value at the density display's precision (four decimals), so that readings compare as shown. */
fun Double.normalize(): Double = (this * 10_000).roundToLong() / 10_000.0
