/*
 * Computes alcohol from two raw gravities. Both readings are converted to the formula's input with
 * the flavour and temperature from the context, and then the formula runs with the custom
 * parameter. Every failure shown here comes back as a failed Result carrying a
 * CalculationException.
 */
package calculation

import app.fermentation.MeasurementMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import conversion.RawValue

/**
 * What an alcohol calculation from two gravities needs besides the readings: the flavour whose
 * units the gravities are converted with, the fermentation formula's custom parameter (e.g. the
 * wine standard constant; null: the formula's default) and the temperature the gravities are
 * converted at (null: each reading's own).
 */
data class CalculationContext(
    val flavour: JalreZoApp,
    val customParameter: Double?,
    val temperature: Double?,
)

/** A calculation that gives no value; [code] tells why (2: a reading or a result is missing). */
class CalculationException(val code: Int) : Exception("Calculation failed ($code)")

/**
 * The alcohol from the original gravity [og] and the final gravity [fg] with this fermentation
 * formula; a failure when a reading can't be converted or the formula gives no number.
 */
fun MeasurementMethod.calculate(og: RawValue, fg: RawValue, context: CalculationContext): Result<Double> {
    val initial = convert(og, context.flavour, context.temperature)?.value
    val final = convert(fg, context.flavour, context.temperature)?.value
    /**
     * A missing conversion on either side fails with code 2; for example, a convertible og with an
     * unconvertible fg returns failure before the formula runs.
     */
    if (initial == null || final == null) return Result.failure(CalculationException(2))
    val value = calculate(initial, final, context.customParameter)
    /**
     * A NaN from the formula is also reported as code 2.
     */
    return if (value.isNaN()) Result.failure(CalculationException(2)) else Result.success(value)
}
