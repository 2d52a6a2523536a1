/*
 * Formats a successful Double with formatDecimal, to one decimal by default, and shows an em dash
 * for a failed result.
 */
package com.jalrezo.masterapp.extensions

import formatting.formatDecimal
import java.util.Locale

fun Result<Double>.stringify(
    locale: Locale = Locale.getDefault(),
    digits: Int = 1,
): String {
    val d = getOrNull()
    return if (d == null) "—" else d.formatDecimal(decimals = digits, locale = locale)
}
