/*
 * Holds a converted measurement with its temperature, unit and correction flags, and renders the
 * number as text. formatValue rounds to the unit's resolution using the default locale, turns NaN
 * or a parse failure into a dash, and drops the minus sign from negative values that round to
 * zero.
 */
package conversion

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.floor

data class ConvertedValue(
    val value: Double,
    val temperature: Double,
    val unit: ReadingsUnit,
    val isAlcoholCorrected: Boolean = false,
    val isWortCorrected: Boolean = false,
) {
    fun formatValue(showExtraDigit: Boolean = false): String {
        // For example, a resolution of 2 with showExtraDigit set gives three decimals.
        val shownDigits = unit.resolution + if (showExtraDigit) 1 else 0
        val locale = Locale.getDefault()
        val formattedValue = try {
            val doubleVal = value.takeIf { !it.isNaN() }
            if (doubleVal != null) {
                val formatted = String.format(locale, "%.${shownDigits}f", doubleVal)
                val floorValue = floor(doubleVal)
                val normalizedValue = formatted.replace(",", ".").trim()
                // Parsing with the same locale's NumberFormat reads back the decimal separator
                // that String.format used.
                val number = NumberFormat.getInstance(locale).parse(formatted)

                // Avoid showing "-0" for small negative values rounded to zero
                if (number != null && (number == -0.0 || number == 0.0) && value < 0) {
                    formatted.removePrefix("-")
                } else {
                    formatted
                }
            } else {
                "—"
            }
        } catch (_: NumberFormatException) {
            "—"
        } catch (_: ParseException) {
            "—"
        }
        return formattedValue
    }
}
